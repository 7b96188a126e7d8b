package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.UnionPayEntity;

/**
 * Gson TypeToken subclass; its getType() returns the UnionPayEntity type.
 */
final class UnionPayEntityTypeToken extends TypeToken<UnionPayEntity> {}
