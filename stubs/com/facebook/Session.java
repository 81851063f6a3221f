/*
 * Stand-in for the Facebook SDK's Session: the sign-in service can't be had here. No account
 * signs in, so a session opens only for a user that a test has signed in with signIn.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.model.GraphUser;

public class Session {
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private static Session activeSession;
	private static GraphUser signedInUser;

	final GraphUser user;

	private Session(GraphUser user) {
		this.user = user;
	}

	/** For tests only: the user that the sessions opened from now on belong to, or null. */
	public static void signIn(GraphUser user) {
		signedInUser = user;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		activeSession = new Session(signedInUser);
		callback.call(activeSession, activeSession.isOpened() ? SessionState.OPENED : SessionState.CLOSED_LOGIN_FAILED, null);
		return activeSession;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	public boolean isOpened() {
		return user != null;
	}

	/** No login screen runs in the stand-in, so no result is ever its own. */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}
}
