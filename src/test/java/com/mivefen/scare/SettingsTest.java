/*
 * Robolectric tests for the settings screen and the scare it schedules. They cover choosing a
 * video, previewing it with vibration, the camera test in TestRecorder, and the sound and delay
 * choices. They also follow the full path from start through the alarm to ActivityPlayAndRecord,
 * which records with the front camera and opens sharing. Helpers register two cameras, create
 * preview surfaces by calling the holder callbacks, and fire the next alarm by sending its pending
 * intent. Private recorder and camera fields are read by reflection to check they end up recording
 * or released.
 */
package com.mivefen.scare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import com.mivefen.scare.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Application shared with the code under test, used here for system services and for reading
	 * started activities.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Registers cameras 0 and 1 with facing equal to the id. Under Camera.CameraInfo's constants,
	 * 0 is back-facing and 1 is front-facing.
	 */
	static void twoCameras() {
		for (int id = 0; id < 2; id++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = id;
			ShadowCamera.addCameraInfo(id, info);
		}
	}

	/**
	 * Robolectric never creates the surface itself. Each callback the code registered on the
	 * holder is told the surface exists, so code waiting for it can go on.
	 */
	static void createSurface(SurfaceView view) {
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(view.getHolder());
		}
	}

	/** Fires the next alarm as Android does, and returns the activity that its receiver starts. */
	static Intent fireAlarm(Application app) throws Exception {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// An EXTRA_ALARM_COUNT of 1 matches what a delivered alarm's intent carries. Idling the
		// main looper then lets the receiver start its activity.
		alarms.getNextScheduledAlarm().operation.send(app, 0, new Intent().putExtra(Intent.EXTRA_ALARM_COUNT, 1));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void arrowsPickAmongTheTenPreviewsAndStopAtBothEnds() {
		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		ImageView preview = settings.findViewById(R.id.imageview_img_scare);
		// Left on the first preview must stay on it.
		settings.findViewById(R.id.button_arrow_left).performClick();
		assertEquals(R.drawable.v1f, shadowOf(preview.getDrawable()).getCreatedFromResId());
		// Twelve right clicks exceed the nine steps from the first to the last of ten previews, so
		// the last one must hold.
		for (int i = 0; i < 12; i++) {
			settings.findViewById(R.id.button_arrow_right).performClick();
		}
		assertEquals(R.drawable.v9p1, shadowOf(preview.getDrawable()).getCreatedFromResId());
		// One step back from the last gives the previous preview.
		settings.findViewById(R.id.button_arrow_left).performClick();
		assertEquals(R.drawable.v9p, shadowOf(preview.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void previewPlaysTheChosenClipAndVibrates() {
		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		// Vibrate is turned on. One right arrow then selects the second clip, whose raw resource
		// v2f the preview must play.
		settings.findViewById(R.id.togglebutton_vibrate).performClick();
		assertTrue(ScareProjectApp.getVibrateOn());
		settings.findViewById(R.id.button_arrow_right).performClick();
		settings.findViewById(R.id.imageview_preview).performClick();

		ActivityPreview preview = Robolectric.buildActivity(ActivityPreview.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		VideoView video = (VideoView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("android.resource://com.mivefen.scare/" + R.raw.v2f, shadowOf(video).getVideoURIString());
		// The preview vibrates for 5 000 ms.
		assertEquals(5000, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// The end of the clip must close the preview.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertTrue(preview.isFinishing());
	}

	/** Android's recorder throws at stop when no frame came in, as none comes in under Robolectric. */
	@Implements(MediaRecorder.class)
	public static class RecorderWithoutFrames extends ShadowMediaRecorder {
		@Implementation
		protected void stop() {
			throw new RuntimeException("stop failed");
		}
	}

	private ActivityController<TestRecorder> runRecorderTest(ActivitySettings settings) {
		// Turning the camera on must open TestRecorder. Its root layout holds a VideoView playing
		// camerarun as child 0 and a SurfaceView as child 1.
		settings.findViewById(R.id.togglebutton_camera).performClick();
		assertTrue(ScareProjectApp.getCameraOn());
		Intent test = shadowOf(settings).getNextStartedActivity();
		assertEquals(TestRecorder.class.getName(), test.getComponent().getClassName());
		ActivityController<TestRecorder> recorder = Robolectric.buildActivity(TestRecorder.class, test).setup();
		ViewGroup layout = (ViewGroup) ((ViewGroup) recorder.get().findViewById(android.R.id.content)).getChildAt(0);
		VideoView clip = (VideoView) layout.getChildAt(0);
		assertEquals("android.resource://com.mivefen.scare/" + R.raw.camerarun, shadowOf(clip).getVideoURIString());
		// Creates the surface, then ends the clip. The controller is returned so callers can check
		// the outcome and drive the lifecycle.
		createSurface((SurfaceView) layout.getChildAt(1));
		shadowOf(clip).getOnCompletionListener().onCompletion(null);
		return recorder;
	}

	@Test
	public void recorderTestWithOneCameraMarksRecordingUnavailable() {
		// Without twoCameras the camera test must fail: recording is marked unavailable and a
		// dialog starting with Sorry! is shown.
		ActivityController<ActivitySettings> controller = Robolectric.buildActivity(ActivitySettings.class).setup();
		runRecorderTest(controller.get());
		assertFalse(ScareProjectApp.isRecordingAvailable());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Sorry!"));

		// After a pause and resume, the settings screen disables and unchecks the camera toggle.
		controller.pause().resume();
		ToggleButton camera = controller.get().findViewById(R.id.togglebutton_camera);
		assertFalse(camera.isEnabled());
		assertFalse(camera.isChecked());
	}

	@Test
	public void recorderTestWithTwoCamerasRecordsTheFrontCamera() {
		twoCameras();
		// With cameras 0 and 1 registered, the recorder reaches the recording state and a dialog
		// starting with Congrats! is shown.
		TestRecorder recorder = runRecorderTest(Robolectric.buildActivity(ActivitySettings.class).setup().get()).get();
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf((MediaRecorder) ReflectionHelpers.getField(recorder, "mrec")).getState());
		assertTrue(ScareProjectApp.isRecordingAvailable());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Congrats!"));
	}

	@Test
	@Config(shadows = RecorderWithoutFrames.class)
	public void leavingTheRecorderTestReleasesTheRecorderAndCameraWhenStopFails() {
		// Under RecorderWithoutFrames, stop() throws, as on a device where no frame arrived.
		twoCameras();
		ActivityController<TestRecorder> test = runRecorderTest(Robolectric.buildActivity(ActivitySettings.class).setup().get());
		MediaRecorder mrec = ReflectionHelpers.getField(test.get(), "mrec");
		Camera camera = ReflectionHelpers.getField(test.get(), "mCamera");
		// Pausing and stopping must still release both the recorder and the camera, even though
		// stop fails.
		test.pause().stop();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(mrec).getState());
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void soundAndDelayChoicesAreStored() {
		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		// Picking item 1 of the sound list stores the string at index 1 of scare_sounds_array.
		settings.findViewById(R.id.button_choose_scare_sound).performClick();
		ListView sounds = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		sounds.performItemClick(null, 1, 1);
		assertEquals(app.getResources().getStringArray(R.array.scare_sounds_array)[1], ScareProjectApp.getScareSound());

		settings.findViewById(R.id.button_delay).performClick();
		Dialog delays = ShadowDialog.getLatestDialog();
		// radio_2m gives 120 000 ms (2 × 60 × 1 000), and the delay button shows "2 minutes".
		delays.findViewById(R.id.radio_2m).performClick();
		delays.findViewById(R.id.btn_delay_ok).performClick();
		assertEquals(120000, ScareProjectApp.getScareDelay());
		assertEquals("2 minutes", ((TextView) settings.findViewById(R.id.button_delay)).getText().toString());
	}

	@Test
	public void startSchedulesTheScareThatRecordsAndOpensSharing() throws Exception {
		twoCameras();
		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		settings.findViewById(R.id.togglebutton_vibrate).performClick();
		// The recorder test is marked as done before the camera is turned on. runRecorderTest
		// covers that test on its own.
		ScareProjectApp.setTestRunned();
		settings.findViewById(R.id.togglebutton_camera).performClick();
		settings.findViewById(R.id.button_delay).performClick();
		// radio_15s gives a 15 000 ms delay, which the confirm message shows as "15 seconds".
		ShadowDialog.getLatestDialog().findViewById(R.id.radio_15s).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_delay_ok).performClick();

		settings.findViewById(R.id.imageview_start).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("15 seconds"));
		long now = System.currentTimeMillis();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(settings.isFinishing());
		long at = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().triggerAtTime;
		// The trigger time must be now + 15 000 ms, within one second.
		assertEquals(now + 15000, at, 1000);

		Intent play = fireAlarm(app);
		assertEquals(ActivityPlayAndRecord.class.getName(), play.getComponent().getClassName());
		// The default video index 0 and the vibrate and camera choices arrive as extras. The
		// default of true for is_from_widget makes a missing extra fail the check.
		assertEquals(0, play.getIntExtra("current_video", -1));
		assertTrue(play.getBooleanExtra("vibrate", false));
		assertTrue(play.getBooleanExtra("camera_on", false));
		assertFalse(play.getBooleanExtra("is_from_widget", true));

		ActivityPlayAndRecord scare = Robolectric.buildActivity(ActivityPlayAndRecord.class, play).setup().get();
		VideoView video = scare.findViewById(R.id.videoView1);
		assertEquals("android.resource://com.mivefen.scare/" + R.raw.v1f, shadowOf(video).getVideoURIString());
		// Preparing the video starts a 5 000 ms vibration.
		shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5000, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// Creating the surface starts recording with the front camera, capped at 5 000 ms, into a
		// file under the videos directory.
		createSurface((SurfaceView) scare.findViewById(R.id.surface_camera));
		MediaRecorder mrec = ReflectionHelpers.getField(scare, "mrec");
		ShadowMediaRecorder recorder = shadowOf(mrec);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
		assertEquals(5000, recorder.getMaxDuration());
		String path = recorder.getOutputPath();
		assertTrue(path.startsWith(new FileUtils(app).getVideosDir()));

		// Reaching the maximum duration must open sharing for the recorded file and finish the
		// scare.
		recorder.getInfoListener().onInfo(mrec, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
		Intent share = shadowOf(scare).getNextStartedActivity();
		assertEquals(ActivityShare.class.getName(), share.getComponent().getClassName());
		assertEquals(path, share.getData().getPath());
		assertTrue(scare.isFinishing());
	}

	@Test
	public void leavingTheScareWhileItRecordsReleasesTheRecorderAndCamera() {
		twoCameras();
		// Built directly with only camera_on set. Tearing the activity down right after its
		// surface is created must release both the recorder and the camera.
		ActivityController<ActivityPlayAndRecord> scare = Robolectric.buildActivity(ActivityPlayAndRecord.class,
				new Intent(app, ActivityPlayAndRecord.class).putExtra("camera_on", true)).setup();
		createSurface((SurfaceView) scare.get().findViewById(R.id.surface_camera));
		MediaRecorder mrec = ReflectionHelpers.getField(scare.get(), "mrec");
		Camera camera = ReflectionHelpers.getField(scare.get(), "mCamera");
		scare.pause().stop().destroy();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(mrec).getState());
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void withNoDelayTheScareComesAfterThirtySecondsAndWithTheCameraOffClosesAfterTheVideo() throws Exception {
		twoCameras();
		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		// No delay is chosen, so the alarm must fall 30 000 ms after the click.
		settings.findViewById(R.id.imageview_start).performClick();
		long now = System.currentTimeMillis();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		long at = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().triggerAtTime;
		assertEquals(now + 30000, at, 1000);

		ActivityPlayAndRecord scare = Robolectric.buildActivity(ActivityPlayAndRecord.class, fireAlarm(app)).setup().get();
		createSurface((SurfaceView) scare.findViewById(R.id.surface_camera));
		// With the camera off, no recorder is made even once the surface exists, and the end of
		// the video closes the scare.
		assertNull(ReflectionHelpers.getField(scare, "mrec"));
		shadowOf((VideoView) scare.findViewById(R.id.videoView1)).getOnCompletionListener().onCompletion(null);
		assertTrue(scare.isFinishing());
	}
}
