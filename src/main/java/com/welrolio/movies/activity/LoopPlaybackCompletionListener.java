package com.welrolio.movies.activity;

import android.media.MediaPlayer;

/**
 * seekTo(0) does not start playback again; the next start() plays from the beginning.
 */
final class LoopPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public LoopPlaybackCompletionListener() {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Rewind so the sound can be played again.
        mediaPlayer.seekTo(0);
    }
}
