/*
 * Gson TypeToken subclass whose captured type is BalancePayEntity.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.BalancePayEntity;

final class BalancePayEntityTypeToken extends TypeToken<BalancePayEntity> {}
