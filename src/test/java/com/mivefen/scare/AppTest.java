package com.mivefen.scare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Test
	public void launcherOpensEachEntry() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
		assertEquals(ActivityMain.class.getName(), info.activityInfo.name);
		Activity main = Robolectric.buildActivity(ActivityMain.class, launch).setup().get();
		int[] entries = { R.id.imageview_how_to_use, R.id.imageview_watch_scare, R.id.imageview_start_scaring, R.id.imageview_saved_videos };
		Class<?>[] screens = { ActivityHowToUse.class, ActivityScareVideos.class, ActivitySettings.class, ActivitySavedVideos.class };
		for (int i = 0; i < entries.length; i++) {
			main.findViewById(entries[i]).performClick();
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
		}
	}
}
