/*
 * Tests that a scare past the free videos asks for the pro package and schedules nothing until a
 * purchase goes through. They also check that the Facebook login screen stores or clears the
 * user's names. Session and IabHelper hold static state that outlives a test, so it is reset after
 * each one.
 */
package com.mivefen.scare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.android.vending.billing.IabHelper;
import com.facebook.Session;
import com.facebook.model.GraphUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseAndFacebookTest {

	@After
	public void signOutAndStopPaying() {
		Session.signIn(null);
		IabHelper.setPurchasesPaid(false);
	}

	/**
	 * Clicks start and returns the dialog that the click showed.
	 */
	private static AlertDialog clickStart(ActivitySettings settings) {
		settings.findViewById(R.id.imageview_start).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void clickYes(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idles the main looper so work posted by the button handler runs before the test checks
		// its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void videosPastTheSecondStayLockedUntilThePackageIsPaid() {
		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		AlarmManager alarms = (AlarmManager) settings.getSystemService(Context.ALARM_SERVICE);
		// Two right arrows move from the first video (index 0) to the third (index 2), which is
		// not free.
		settings.findViewById(R.id.button_arrow_right).performClick();
		settings.findViewById(R.id.button_arrow_right).performClick();

		AlertDialog buy = clickStart(settings);
		assertEquals("Buy Pro Package", shadowOf(buy).getTitle().toString());
		// Saying yes while purchases are unpaid must leave the package unbought and schedule no
		// alarm.
		clickYes(buy);
		assertFalse(ScareProjectApp.isPackageBought());
		assertNull(shadowOf(alarms).peekNextScheduledAlarm());

		IabHelper.setPurchasesPaid(true);
		// With purchases paid, the same dialog completes the purchase.
		clickYes(clickStart(settings));
		assertTrue(ScareProjectApp.isPackageBought());

		// Once the package is bought, yes on the next start dialog schedules the scare for video
		// index 2.
		clickYes(clickStart(settings));
		assertEquals(2, ScareProjectApp.getScareVideo());
		assertTrue(shadowOf(alarms).peekNextScheduledAlarm() != null);
	}

	@Test
	public void facebookLoginStoresTheNamesOfTheUserThatSignedIn() {
		// A stale name must be cleared when no user is signed in, and the login screen stays open.
		ScareProjectApp.setFBUsername("Old");
		ActivityFacebook nobody = Robolectric.buildActivity(ActivityFacebook.class).setup().get();
		assertEquals("", ScareProjectApp.getFBUsername());
		assertFalse(nobody.isFinishing());

		// The signed-in user's first name and surname are stored, and the login screen finishes
		// itself.
		Session.signIn(new GraphUser("7", "Ann", "Lee"));
		ActivityFacebook login = Robolectric.buildActivity(ActivityFacebook.class).setup().get();
		assertEquals("Ann", ScareProjectApp.getFBUsername());
		assertEquals("Lee", ScareProjectApp.getFBUserSurname());
		assertTrue(login.isFinishing());
	}
}
