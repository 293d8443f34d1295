/*
 * Builds a VideoView in code as the whole screen, attaches the standard playback controls to it
 * and starts playing the intent's data URI at once.
 */
package listen.juyun.com.ui.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video whose address is the intent's data in a full-screen VideoView.
 */
public class VideoViewPlayingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setMediaController(new MediaController(this));
		// With no data URI nothing is loaded, and the activity shows an empty video surface with
		// its controls.
		if (getIntent().getData() != null) {
			videoView.setVideoURI(getIntent().getData());
			videoView.start();
		}
	}
}
