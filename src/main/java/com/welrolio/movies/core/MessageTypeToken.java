/*
 * Gson TypeToken subclass whose captured type is the entity Message.
 */
package com.welrolio.movies.core;

import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.Message;

final class MessageTypeToken extends TypeToken<Message> {}
