/*
 * Gson TypeToken subclass whose captured type is EpuresHtml.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.EpuresHtml;

final class EpuresHtmlTypeToken extends TypeToken<EpuresHtml> {}
