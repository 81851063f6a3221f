/*
 * Robolectric tests that drive the app through its screens: the main menu entries, the
 * scare-videos web view, the saved-videos list, and the widget path down to the alarm that starts
 * the scare. Activities are built with Robolectric controllers and started intents are read from
 * the shadows. The main looper is idled wherever a broadcast or posted work must run. The widget
 * test uses SettingsTest.fireAlarm to deliver the scheduled alarm.
 */
package com.mivefen.scare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivefen.scare.service.WidgetProvider;
import com.mivefen.scare.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Test
	public void launcherOpensEachEntry() throws Exception {
		Activity main = StartApp.launch();
		assertEquals(ActivityMain.class, main.getClass());
		// entries and screens are paired by index: clicking entries[i] must start screens[i].
		int[] entries = { R.id.imageview_how_to_use, R.id.imageview_watch_scare, R.id.imageview_start_scaring, R.id.imageview_saved_videos };
		Class<?>[] screens = { ActivityHowToUse.class, ActivityScareVideos.class, ActivitySettings.class, ActivitySavedVideos.class };
		for (int i = 0; i < entries.length; i++) {
			main.findViewById(entries[i]).performClick();
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// Each started screen is also created from its intent, so a screen that fails during
			// setup fails this test.
			Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
		}
	}

	@Test
	public void linksOfTheScareVideosSiteStayInTheWebViewAndBackReturns() {
		ActivityScareVideos videos = Robolectric.buildActivity(ActivityScareVideos.class).setup().get();
		WebView web = videos.findViewById(R.id.webview);
		// The page the activity loaded first, used as the base for the clip link.
		String site = web.getUrl();
		// Robolectric's WebView loads no page: the test enters each page in the history as loaded
		shadowOf(web).pushEntryToHistory(site);
		// A true result means the client handled the link itself by loading it into the same web
		// view, instead of letting the system open it.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, site + "/clip"));
		assertEquals(site + "/clip", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).pushEntryToHistory(site + "/clip");
		// No activity may be started, which shows the link stayed in the app.
		assertNull(shadowOf(videos).getNextStartedActivity());

		// The back key is consumed and moves the web view one step back in its history, from the
		// clip to the site.
		assertTrue(videos.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(site, web.getUrl());
	}

	@Test
	public void savedVideosAreListedByNameAndATapOpensSharing() throws Exception {
		String dir = new FileUtils(RuntimeEnvironment.getApplication()).getVideosDir();
		// Two empty files in the videos directory are enough, because only their names are
		// checked.
		for (String name : new String[] { "first.3gp", "second.3gp" }) {
			new File(dir, name).createNewFile();
		}
		ActivitySavedVideos saved = Robolectric.buildActivity(ActivitySavedVideos.class).setup().get();
		ListView list = saved.findViewById(R.id.list);
		// Names are compared as a set, so the test does not depend on the order in which the list
		// shows the files.
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < list.getCount(); i++) {
			names.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}
		assertEquals(new HashSet<String>(Arrays.asList("first.3gp", "second.3gp")), names);

		// A tap on position 1 must open sharing with the URI of the file shown at that position.
		list.performItemClick(null, 1, 1);
		Intent share = shadowOf(saved).getNextStartedActivity();
		assertEquals(ActivityShare.class.getName(), share.getComponent().getClassName());
		assertEquals(Uri.fromFile((File) list.getAdapter().getItem(1)), share.getData());
	}

	@Test
	public void theWidgetStartsTheScareWithTheSavedSettings() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Saved settings the widget path must pick up: the second video (index 1) and a one-minute
		// delay.
		ScareProjectApp.setScareVideo(1);
		ScareProjectApp.setScareDelay(60000);
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int widget = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout);
		widgets.getViewFor(widget).findViewById(R.id.widget_image).performClick();
		// Idling the main looper delivers the click broadcast, and handling it starts the confirm
		// dialog activity.
		shadowOf(Looper.getMainLooper()).idle();
		Intent dialog = shadowOf(app).getNextStartedActivity();
		assertEquals(ActivityWidgetDialog.class.getName(), dialog.getComponent().getClassName());

		ActivityWidgetDialog confirm = Robolectric.buildActivity(ActivityWidgetDialog.class, dialog).setup().get();
		long now = System.currentTimeMillis();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(confirm.isFinishing());
		long at = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().triggerAtTime;
		// The trigger time must be about now + 60 000 ms. The 1 000 ms tolerance covers the time
		// between reading the clock and the click.
		assertEquals(now + 60000, at, 1000);

		Intent play = SettingsTest.fireAlarm(app);
		assertEquals(ActivityPlayAndRecord.class.getName(), play.getComponent().getClassName());
		// The scare the alarm starts is marked as coming from the widget and plays the saved video
		// index.
		assertTrue(play.getBooleanExtra("is_from_widget", false));
		assertEquals(1, play.getIntExtra("current_video", -1));
	}
}
