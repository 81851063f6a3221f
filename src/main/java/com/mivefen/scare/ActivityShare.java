/*
 * Shares one recorded video, whose URI arrives as the intent data, by a server upload or on
 * Facebook. The upload path shows a credentials dialog and stores the entered name and password in
 * ScareProjectApp. It then runs UploadTask off the main thread and toasts the message that task
 * returns. The Facebook path needs a stored Facebook username. Without one it sets the shared
 * fbUploadPending flag and opens ActivityFacebook, and onResume finishes the upload once the user
 * comes back signed in.
 */
package com.mivefen.scare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.mivefen.scare.utils.HttpUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class ActivityShare extends Activity {
	/**
	 * Set once in onCreate. shareToFacebook reads its path as a local file, so a URI without a
	 * file path there leads to the "Video not found" toast.
	 */
	private Uri videoUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		ScareProjectApp.allActivities.add(this);
		videoUri = getIntent().getData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// back from the Facebook login with an upload waiting for it
		if (ScareProjectApp.fbUploadPending && !ScareProjectApp.getFBUsername().equals("")) {
			shareToFacebook();
		}
	}

	public void onClickShareYoutube(View v) {
		final Dialog shareDialog = new Dialog(this);
		shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		shareDialog.setContentView(R.layout.youtube_share);
		final EditText title = (EditText) shareDialog.findViewById(R.id.edittext_youtube_title);
		final EditText username = (EditText) shareDialog.findViewById(R.id.edittext_youtube_username);
		final EditText password = (EditText) shareDialog.findViewById(R.id.edittext_youtube_password);
		username.setText(ScareProjectApp.getYTUserName());
		password.setText(ScareProjectApp.getYTPass());
		shareDialog.findViewById(R.id.button_share_to_youtube).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The credentials are stored before the connection check, so they are kept even
				// when no upload follows.
				ScareProjectApp.setYTUserName(username.getText().toString());
				ScareProjectApp.setYTPass(password.getText().toString());
				shareDialog.dismiss();
				if (ScareProjectApp.isConnected()) {
					new UploadTask().execute(title.getText().toString());
				} else {
					Toast.makeText(ActivityShare.this, "No internet connection", Toast.LENGTH_LONG).show();
				}
			}
		});
		shareDialog.show();
	}

	public void onClickShareFacebook(View v) {
		if (ScareProjectApp.getFBUsername().equals("")) {
			ScareProjectApp.fbUploadPending = true;
			startActivity(new Intent(this, ActivityFacebook.class));
		} else {
			shareToFacebook();
		}
	}

	private void shareToFacebook() {
		// Cleared before the request goes out. A later onResume, with the username still set, then
		// does not upload the same video again.
		ScareProjectApp.fbUploadPending = false;
		try {
			Request.newUploadVideoRequest(Session.getActiveSession(), new File(videoUri.getPath()), new Request.Callback() {

				@Override
				public void onCompleted(Response response) {
					// A non-null getError() means the upload failed, and its text is shown instead
					// of the success message.
					String message = response.getError() == null ? "Video shared on Facebook" : response.getError().getErrorMessage();
					Toast.makeText(ActivityShare.this, message, Toast.LENGTH_LONG).show();
				}
			}).executeAsync();
		} catch (FileNotFoundException e) {
			Toast.makeText(this, "Video not found", Toast.LENGTH_LONG).show();
		}
	}

	private class UploadTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... title) {
			// Runs on a worker thread. The returned string, success or error text, goes to
			// onPostExecute on the main thread for the toast.
			return HttpUtils.uploadVideoToServer(videoUri, title[0]);
		}

		@Override
		protected void onPostExecute(String message) {
			Toast.makeText(ActivityShare.this, message, Toast.LENGTH_LONG).show();
		}
	}
}
