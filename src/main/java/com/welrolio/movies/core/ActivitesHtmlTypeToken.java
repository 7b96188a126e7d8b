/*
 * Gson TypeToken subclass whose captured type is ActivitesHtml.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.ActivitesHtml;

final class ActivitesHtmlTypeToken extends TypeToken<ActivitesHtml> {}
