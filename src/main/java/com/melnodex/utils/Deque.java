/*
 * Declares no members of its own; it is a raw Queue under another name.
 */
package com.melnodex.utils;

import java.util.Queue;

public interface Deque extends Queue {
}
