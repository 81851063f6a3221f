/*
 * Plays a bundled video chosen by intent extras, optionally vibrating, and can record a short
 * front-camera clip at the same time. onCreate reads the extras, builds the output path and starts
 * playback. When the preview surface is created, the front camera is opened and recording starts,
 * but only if the device has more than one camera, the camera_on extra is set and
 * ScareProjectApp.isRecordingAvailable() is true. The recorder's max-duration event stops
 * recording, opens ActivityShare with the clip and closes the activity. Without recording, the end
 * of the video closes it instead. onDestroy stops any active recording and releases the camera.
 */
package com.mivefen.scare;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;
import android.widget.VideoView;

import com.mivefen.scare.utils.FileUtils;

import java.io.File;
import java.io.IOException;

public class ActivityPlayAndRecord extends Activity implements
		SurfaceHolder.Callback, MediaRecorder.OnInfoListener {
	private VideoView videoView;
	private MediaRecorder mrec;

	private Camera mCamera;
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;

	private boolean hasCamera;
	/**
	 * Set in onCreate; it becomes null when stopping fails, which makes onInfo skip sharing.
	 */
	private String outputFilePath;

	private FileUtils fileUtils;
	private boolean isRecording;
	private boolean cameraOn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_and_record);
		ScareProjectApp.allActivities.add(this);
		videoView = (VideoView) findViewById(R.id.videoView1);

		// get current video and vibrate option;
		Bundle b = getIntent().getExtras();
		// The activity needs its extras; without them it closes before any player or camera is set
		// up.
		if (b == null) {
			finish();
			return;
		}
		boolean isFromWidget = b.getBoolean("is_from_widget");
		final int currentVideo = b.getInt("current_video");
		final boolean shouldVibrate = b.getBoolean("vibrate");
		cameraOn = b.getBoolean("camera_on");

		// configure file directory
		fileUtils = new FileUtils(this);
		// The ".3gp" suffix matches the THREE_GPP output format set in startRecording.
		outputFilePath = fileUtils.getVideosDir()
				+ FileUtils.createFileName() + ".3gp";

		// configure video view; the raw video resources have consecutive ids
		String uriPath = "android.resource://" + getPackageName() + "/"
				+ (R.raw.v1f + currentVideo);
		// For example, current_video 0 plays v1f itself, and 2 plays the resource two ids after
		// it.
		videoView.setVideoURI(Uri.parse(uriPath));
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.setVolume(1.0f, 1.0f);
				// Vibration lasts 5000 ms and starts only once the video is prepared; posting it
				// runs it on the view's UI thread.
				if (shouldVibrate) {
					final Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
					videoView.post(new Runnable() {

						@Override
						public void run() {
							v.vibrate(5000);
						}
					});
				}
			}
		});

		surfaceView = (SurfaceView) findViewById(R.id.surface_camera);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceHolder.setKeepScreenOn(true);

		hasCamera = Camera.getNumberOfCameras() > 1;

		// set onVideoPlayCompleteListener
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// When a recording may be running, the activity is not closed here; onInfo closes
				// it when the recording limit is reached.
				if (!hasCamera || !cameraOn) {
					finish();
				} 
			}
		});

		videoView.start();

	}

	/**
	 * mrec is created on the first line of startRecording, so it exists when a later camera or
	 * recorder call throws and can be released here.
	 */
	public void onClickStart() {
		try {
			startRecording();
		} catch (Exception e) {
			Log.i(null, "An error occurred while recording.");
			Toast.makeText(this, "An error occurred while recording.",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
			mrec.release();
			finish();
		}
	}

	protected void startRecording() throws IOException {
		mrec = new MediaRecorder(); // Create MediaRecorder
		isRecording = true;

		// The preview is attached and started first, and then the camera is unlocked, because
		// MediaRecorder.setCamera needs an unlocked camera.
		mCamera.setPreviewDisplay(surfaceHolder);
		mCamera.setDisplayOrientation(90);

		mCamera.startPreview();
		mCamera.unlock();

		mrec.setOnInfoListener(this);
		mrec.setCamera(mCamera);
		mrec.setAudioSource(MediaRecorder.AudioSource.MIC);
		mrec.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		// MediaRecorder requires this order: sources before the output format, the format before
		// the encoders, sizes and output file, then prepare, and start only after prepare.
		mrec.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);

		mrec.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		mrec.setVideoEncoder(MediaRecorder.VideoEncoder.H264);		
		mrec.setVideoSize(640, 480);
		mrec.setVideoFrameRate(15);

		mrec.setVideoEncodingBitRate(512000);

		mrec.setOutputFile(outputFilePath);

		// The orientation hint goes into the file, so players rotate the front-camera clip by 270
		// degrees.
		mrec.setOrientationHint(270);

		// After 5000 ms the recorder stops on its own and reports
		// MEDIA_RECORDER_INFO_MAX_DURATION_REACHED to onInfo.
		mrec.setMaxDuration(5000);

		mrec.setPreviewDisplay(surfaceHolder.getSurface());
		mrec.prepare();
		mrec.start();
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		Log.d("LOG", "OnInfo " + what + ":" + extra);

		if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
			// Stop only applies to a recording that actually started; sharing below happens only
			// if the path survived the stop.
			if (hasCamera && isRecording && cameraOn) {
				stopRecording();
			}
			if (outputFilePath != null && ScareProjectApp.isRecordingAvailable()) {
				Intent i = new Intent(this, ActivityShare.class);
				Uri uriPath = Uri.parse(outputFilePath);
				i.setDataAndType(uriPath, "video/*");
				startActivity(i);
			}
			finish();
		}
	}

	protected void stopRecording() {

		// stop recording and release recorder
		try {
			mrec.stop(); // stop the recording
		} catch (Exception e) {
			e.printStackTrace();
			// stop fails when no valid video came in: the file is broken, nothing to share
			new File(outputFilePath).delete();
			outputFilePath = null;
		}
		// Clearing isRecording after release keeps onDestroy from stopping the same recorder
		// again.
		mrec.release();
		isRecording = false;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		findViewById(R.id.main_rel).setBackgroundColor(Color.TRANSPARENT);
		if (isRecording) {
			stopRecording();
		}
		if (mCamera != null) {
			// lock() takes the camera back from the recorder before the preview stops and the
			// camera is released. Setting mCamera to null makes this block run at most once.
			mCamera.lock();
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		// The camera is opened here, not in onCreate, because recording needs a valid preview
		// surface. If opening fails, an error toast is shown and the activity closes without
		// recording.
		if (hasCamera && cameraOn
				&& ScareProjectApp.isRecordingAvailable()) {
			try {
				mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
			} catch (RuntimeException e) {
				e.printStackTrace();
				if (mrec != null) {
					mrec.release();
				}
				Toast.makeText(this, "An error occurred while recording.",
						Toast.LENGTH_LONG).show();
				finish();
				return;
			}
			onClickStart();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
