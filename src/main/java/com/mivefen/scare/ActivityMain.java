/*
 * Main menu screen. On creation it adds itself to the app-wide ScareProjectApp.allActivities list.
 * Each click handler starts one other screen with an explicit intent: settings, scare videos,
 * saved videos or how to use.
 */
package com.mivefen.scare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class ActivityMain extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ScareProjectApp.allActivities.add(this);
	}

	public void onClickStartScaring(View v) {
		startActivity(new Intent(this, ActivitySettings.class));
	}

	public void onClickWatchScare(View v) {
		startActivity(new Intent(this, ActivityScareVideos.class));
	}

	public void onClickSavedVideos(View v) {
		startActivity(new Intent(this, ActivitySavedVideos.class));
	}

	public void onClickHowToUse(View v) {
		startActivity(new Intent(this, ActivityHowToUse.class));
	}
}
