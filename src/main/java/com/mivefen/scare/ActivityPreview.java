/*
 * Plays one bundled raw video full screen, chosen by the current_video extra, and closes itself
 * when playback completes. If the vibrate extra is set, the device vibrates for 5000 ms starting
 * right in onCreate, before the video is prepared.
 */
package com.mivefen.scare;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.LinearLayout;
import android.widget.VideoView;

public class ActivityPreview extends Activity implements MediaPlayer.OnCompletionListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView vv = new VideoView(this);
		vv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(vv);
		ScareProjectApp.allActivities.add(this);
		Bundle b = getIntent().getExtras();
		// Without extras there is no video to choose, so the activity closes at once.
		if (b == null) {
			finish();
			return;
		}

		vv.setOnCompletionListener(this);

		final int currentVideo = b.getInt("current_video");
		final boolean shouldVibrate = b.getBoolean("vibrate");
		if (shouldVibrate) {
			Vibrator v = (Vibrator) this
					.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(5000);
		}

		// the raw video resources have consecutive ids
		String uriPath = "android.resource://" + getPackageName() + "/"
				+ (R.raw.v1f + currentVideo);
		vv.setVideoURI(Uri.parse(uriPath));
		vv.start();

	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		finish();
	}
}
