package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.UMPPayEntity;

/**
 * Gson TypeToken subclass; its getType() returns the UMPPayEntity type.
 */
final class UMPPayEntityTypeToken extends TypeToken<UMPPayEntity> {}
