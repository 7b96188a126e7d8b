/*
 * Callback interface with one no-argument method, onCommentComplete, for implementers.
 */
package com.welrolio.movies.listener;

public interface CommentCompleteListener {
	public void onCommentComplete();
}
