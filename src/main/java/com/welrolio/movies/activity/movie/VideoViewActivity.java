/*
 * Plays the video whose URI arrives in the "video_uri" extra in a VideoView with standard media
 * controls. It hides the loading bar once the player is prepared and closes the activity when
 * playback completes.
 */
package com.welrolio.movies.activity.movie;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;
import com.welrolio.movies.R;


public class VideoViewActivity extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private VideoView videoView;
    private String videoUri;
    private ProgressBar loadingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_view);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            videoUri = extras.getString("video_uri");
        }

        loadingBar = (ProgressBar) findViewById(R.id.progressBar);
        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);

        // The "video_uri" extra must be present, because Uri.parse needs a non-null string.
        Uri video = Uri.parse(videoUri);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(video);
        // start is called before preparation finishes; VideoView begins playing once the player is
        // prepared, and at that point onPrepared hides the loading bar.
        videoView.start();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Finishing here returns the user to the previous screen as soon as the clip ends.
        this.finish();
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        loadingBar.setVisibility(View.GONE);
    }
}
