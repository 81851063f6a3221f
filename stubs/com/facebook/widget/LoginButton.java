/*
 * Stand-in for the Facebook SDK's LoginButton (sign-in service that can't be had here): it hands
 * the active session's user to its UserInfoChangedCallback, null when no session is open.
 */
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

public class LoginButton extends Button {
	public interface UserInfoChangedCallback {
		void onUserInfoFetched(GraphUser user);
	}

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setUserInfoChangedCallback(final UserInfoChangedCallback callback) {
		Request.executeMeRequestAsync(Session.getActiveSession(), new Request.GraphUserCallback() {
			@Override
			public void onCompleted(GraphUser user, Response response) {
				callback.onUserInfoFetched(user);
			}
		});
	}
}
