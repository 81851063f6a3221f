/*
 * Confirmation screen opened from the home-screen widget. A dialog that cannot be dismissed
 * without a button either schedules the scare alarm with the stored delay or just closes the
 * screen.
 */
package com.mivefen.scare;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.util.Calendar;

public class ActivityWidgetDialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_widget_dialog);
		ScareProjectApp.allActivities.add(this);

		AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(this);
		confirmBuilder.setTitle(getResources().getString(R.string.alert_title_confirm_dialog));
		confirmBuilder.setMessage("Start the scare with the saved settings?");
		// Back key and outside touches do not close the dialog, so only the two buttons do, and
		// both finish the activity.
		confirmBuilder.setCancelable(false);

		// on ok set the alarm, marked as coming from the widget
		confirmBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				long scareDelay = ScareProjectApp.getScareDelay();
				// no stored delay, fall back to the default value
				if (scareDelay == -1) {
					scareDelay = 30 * 1000;
				}
				Intent scareIntent = new Intent("SCARE_RECEIVER_ALARM_SCREAM");
				scareIntent.putExtra("boro", true);
				// FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same request
				// code and action before this one is made.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(ActivityWidgetDialog.this, 0xC2, scareIntent, PendingIntent.FLAG_CANCEL_CURRENT);
				AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
				// The trigger is wall-clock time. With a stored delay of 60 000 ms the alarm fires
				// one minute after Ok, waking the device if needed.
				am.set(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis() + scareDelay, pendingIntent);
				finish();
			}
		});

		confirmBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		confirmBuilder.create().show();
	}
}
