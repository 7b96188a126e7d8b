/*
 * Captures EpuresHtml, the same type EpuresHtmlTypeToken captures.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.EpuresHtml;

final class EpuresHtmlAltTypeToken extends TypeToken<EpuresHtml> {}
