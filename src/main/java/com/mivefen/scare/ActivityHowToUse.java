/*
 * Shows the how-to-use layout and registers itself in the app-wide activity list.
 */
package com.mivefen.scare;

import android.app.Activity;
import android.os.Bundle;

public class ActivityHowToUse extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_how_to_use);
		ScareProjectApp.allActivities.add(this);
	}
}
