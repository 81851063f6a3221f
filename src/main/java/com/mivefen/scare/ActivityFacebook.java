/*
 * Signs the user in through the Facebook SDK and keeps the user's first and last name in
 * ScareProjectApp. onCreate opens the active session and allows the login UI. Whenever the session
 * is open, an asynchronous "me" request fetches the user and stores the names. When the session is
 * not open, or no user comes back, the stored names are cleared. Separately, the login button's
 * user-info callback saves the user and calls updateUI, which closes the activity once a signed-in
 * user is known. Activity results are either passed back to the caller or forwarded to the
 * session.
 */
package com.mivefen.scare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.facebook.widget.ProfilePictureView;
import com.mivefen.scare.utils.L;

public class ActivityFacebook extends Activity {
	LoginButton loginButton;
	ProfilePictureView profilePictureView;
	TextView greeting;
	protected GraphUser user;

	/**
	 * Shows the picture and full name only when the session is open and a user has been fetched,
	 * and then finishes. Any other combination resets the view and empties the stored names.
	 */
	private void updateUI() {
		Session session = Session.getActiveSession();
		boolean enableButtons = (session != null && session.isOpened());

		if (enableButtons && user != null) {
			profilePictureView.setProfileId(user.getId());
			greeting.setText(user.getFirstName() + " " + user.getLastName());
			finish();
		} else {
			Session.setActiveSession(session);
			profilePictureView.setProfileId(null);
			greeting.setText("");
			ScareProjectApp.setFBUsername("");
			ScareProjectApp.setFBUserSurname("");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_facebook);
		ScareProjectApp.allActivities.add(this);

		loginButton = (LoginButton) findViewById(R.id.login_button);
		profilePictureView = (ProfilePictureView) findViewById(R.id.profilePicture);
		greeting = (TextView) findViewById(R.id.greeting);

		// Passing true lets the SDK show its login UI. The callback can run again on later session
		// state changes, so the names are refreshed each time the session opens.
		Session.openActiveSession(this, true,
				new Session.StatusCallback() {
					@Override
					public void call(Session session, SessionState state,
							Exception exception) {
						if (session.isOpened()) {
							Request.executeMeRequestAsync(session,
									new Request.GraphUserCallback() {
										@Override
										public void onCompleted(
												GraphUser user, Response response) {
											if (user != null) {
												String username = user
														.getFirstName();
												String userSurname = user
														.getLastName();
												// The names are stored only when both are present;
												// if either is null, the previously stored values
												// stay as they were.
												if (username != null
														&& userSurname != null) {
													ScareProjectApp
															.setFBUsername(username);
													ScareProjectApp
															.setFBUserSurname(userSurname);
												}
											} else {
												L.d("username is null");
												ScareProjectApp
														.setFBUsername("");
												ScareProjectApp
														.setFBUserSurname("");
											}
										}
									});
						} else {
							L.d("session is not oppened");
							ScareProjectApp.setFBUsername("");
							ScareProjectApp.setFBUserSurname("");
						}

					}
				});

		// This path is independent of the session callback above, and only it drives updateUI and
		// the finish.
		loginButton.setUserInfoChangedCallback(new LoginButton.UserInfoChangedCallback() {
			@Override
			public void onUserInfoFetched(GraphUser user) {
				ActivityFacebook.this.user = user;
				updateUI();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result for request code 123455 ends this activity and hands its data back as
		// RESULT_OK. Every other result goes to the active session so a pending login can
		// complete.
		if (requestCode == 123455) {
			setResult(RESULT_OK, data);
			finish();
		} else {
			Session.getActiveSession().onActivityResult(this, requestCode,
					resultCode, data);
		}
	}
}
