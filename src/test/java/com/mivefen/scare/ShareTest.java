/*
 * Tests the share screen against a local HTTP upload server. An upload with a title must reach the
 * server intact. Missing network, an empty title and a page that is not a success answer must each
 * show as a toast. A Facebook share must wait for the login and upload once. The server's URL is
 * passed through the scare.upload.url system property, and static state in ScareProjectApp,
 * Session and Request is reset after each test.
 */
package com.mivefen.scare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.mivefen.scare.utils.FileUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import uploadserver.UploadServer;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * Folder the server writes uploads into. The TemporaryFolder rule deletes it after each test.
	 */
	@Rule
	public TemporaryFolder uploads = new TemporaryFolder();
	private HttpServer server;
	private File video;

	@Before
	public void startServerAndRecord() throws Exception {
		// Port 0 lets the system pick a free port, which uploadTo reads back from the server.
		server = UploadServer.start(0, uploads.getRoot());
		uploadTo("/upload_api.php");
		video = new File(new FileUtils(RuntimeEnvironment.getApplication()).getVideosDir(), "scare.3gp");
		// Five bytes including a zero byte, so the copy on the server is checked byte for byte
		// rather than as text.
		Files.write(video.toPath(), new byte[] { 1, 2, 3, 0, 5 });
	}

	@After
	public void stop() {
		server.stop(0);
		// The system property and the static fields outlive the test, so each is reset here.
		System.clearProperty("scare.upload.url");
		Session.signIn(null);
		Request.uploadedVideos.clear();
		ScareProjectApp.fbUploadPending = false;
	}

	private void uploadTo(String path) {
		// Points uploads at the local server's port and the given path.
		System.setProperty("scare.upload.url", "http://127.0.0.1:" + server.getAddress().getPort() + path);
	}

	private static ActivityController<ActivityShare> share(Uri video) {
		// Opens the share screen with the given video URI as the intent data.
		return Robolectric.buildActivity(ActivityShare.class, new Intent().setDataAndType(video, "video/*")).setup();
	}

	private static String upload(ActivityShare share, String title) throws Exception {
		share.findViewById(R.id.button_share_youtube).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edittext_youtube_title)).setText(title);
		((EditText) dialog.findViewById(R.id.edittext_youtube_username)).setText("ann");
		((EditText) dialog.findViewById(R.id.edittext_youtube_password)).setText("s3cret");
		dialog.findViewById(R.id.button_share_to_youtube).performClick();
		// Polls up to 1 000 times at 10 ms, about 10 s in all. Each pass idles the main looper so
		// the worker's result toast can be posted.
		for (int i = 0; i < 1000 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void aSavedVideoSharedWithATitleReachesTheServer() throws Exception {
		ActivitySavedVideos saved = Robolectric.buildActivity(ActivitySavedVideos.class).setup().get();
		ListView list = saved.findViewById(R.id.list);
		// The first item of the saved list opens sharing with that file's URI.
		list.performItemClick(null, 0, 0);
		Intent opened = shadowOf(saved).getNextStartedActivity();

		ActivityShare share = Robolectric.buildActivity(ActivityShare.class, opened).setup().get();
		assertEquals("Video uploaded successfully", upload(share, "Gotcha"));
		// The uploaded file keeps the recorded name and bytes. The title goes into a separate file
		// named with .title appended.
		assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(uploads.getRoot(), "scare.3gp").toPath()));
		assertEquals("Gotcha", new String(Files.readAllBytes(new File(uploads.getRoot(), "scare.3gp.title").toPath()), "UTF-8"));
		// The user name is saved, but the password must not appear among the plain preference
		// values.
		assertEquals("ann", ScareProjectApp.getYTUserName());
		assertFalse(ScareProjectApp.getSharedPreferences().getAll().containsValue("s3cret"));
	}

	@Test
	public void uploadErrorsAreShown() throws Exception {
		ConnectivityManager network = (ConnectivityManager) ScareProjectApp.getScareContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = network.getActiveNetworkInfo();
		// With no active network, the toast reports it and the server receives nothing.
		shadowOf(network).setActiveNetworkInfo(null);
		assertEquals("No internet connection", upload(share(Uri.fromFile(video)).get(), "Gotcha"));
		shadowOf(network).setActiveNetworkInfo(connected);
		assertEquals(0, uploads.getRoot().list().length);
		// The helper waits for any toast, so the previous one must be cleared before each upload.
		ShadowToast.reset();

		// An empty title is refused with its own message.
		assertEquals("The video needs a title", upload(share(Uri.fromFile(video)).get(), ""));
		ShadowToast.reset();
		// This context reads the upload and answers 200 with an HTML page. The app must still
		// report an upload error, so a 200 status alone does not count as success.
		server.createContext("/busy", exchange -> {
			exchange.getRequestBody().readAllBytes();
			byte[] page = "<html>Busy</html>".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		uploadTo("/busy");
		assertEquals("Error in uploading video ot server", upload(share(Uri.fromFile(video)).get(), "Gotcha"));
	}

	@Test
	public void facebookShareWaitsForTheLoginThenUploadsOnce() {
		// Uri.parse of a plain path, so getPath gives back the file path that shareToFacebook
		// opens.
		ActivityController<ActivityShare> share = share(Uri.parse(video.getPath()));
		// No Facebook name is stored yet, so the click marks the upload pending and opens the
		// login screen.
		share.get().findViewById(R.id.button_share_fb).performClick();
		assertTrue(ScareProjectApp.fbUploadPending);
		Intent login = shadowOf(share.get()).getNextStartedActivity();
		assertEquals(ActivityFacebook.class.getName(), login.getComponent().getClassName());
		share.pause().stop();

		// Signing in and running the login screen stores the name that the pending upload needs.
		Session.signIn(new GraphUser("7", "Ann", "Lee"));
		Robolectric.buildActivity(ActivityFacebook.class, login).setup();
		// Returning to the share screen uploads. The extra pause and resume must not upload again,
		// because the pending flag was cleared.
		share.restart().start().resume();
		share.pause().resume();
		assertEquals(1, Request.uploadedVideos.size());
		assertEquals(video, Request.uploadedVideos.get(0));
		assertEquals("Video shared on Facebook", ShadowToast.getTextOfLatestToast());
	}
}
