/*
 * Gson TypeToken subclass; its getType() returns the UpgradeInfo type.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.vo.UpgradeInfo;

final class UpgradeInfoTypeToken extends TypeToken<UpgradeInfo> {}
