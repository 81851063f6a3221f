/*
 * Runs a front-camera recording test behind a progress dialog: a short bundled clip plays in a
 * tiny VideoView while the front camera records into a tiny SurfaceView. Recording starts in
 * surfaceCreated, once the preview surface exists; a failure to start either the clip or the
 * recording, or a playback error, goes through testFailed, which clears isPass and stores that
 * recording is unavailable. When the clip finishes, onCompletion marks the test as run and shows a
 * pass or fail dialog whose button closes the activity. onStop stops and releases the recorder and
 * camera and deletes the test file.
 */
package com.mivefen.scare;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.mivefen.scare.utils.FileUtils;

public class TestRecorder extends Activity implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener{
	private Camera mCamera;
	private MediaRecorder mrec;
	private SurfaceHolder surfaceHolder;	
	private ProgressDialog progress;
	private FileUtils fileUtils;
	/**
	 * Starts true and is set false only by testFailed; onCompletion reads it to choose the
	 * message.
	 */
	private boolean isPass = true;
	private String outputFilePath = "";
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScareProjectApp.allActivities.add(this);
		
		progress = new ProgressDialog(this);
		progress.setTitle("Please wait");
		progress.setMessage("Running video recording test...");
		progress.setCancelable(false);
		progress.show();
		
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		setContentView(ll);
		
		final VideoView videoHolder = new VideoView(this);
		String video = "android.resource://" + getPackageName() + "/" + R.raw.camerarun;
		videoHolder.setVideoURI(Uri.parse(video));
		// At 15 by 15 pixels the clip and the preview are nearly invisible; the clip's length
		// decides how long the test records, since onCompletion ends it.
		videoHolder.setLayoutParams(new LinearLayout.LayoutParams(15, 15));
		
		SurfaceView sV = new SurfaceView(this);
		sV.setLayoutParams(new LinearLayout.LayoutParams(15, 15));
		surfaceHolder = sV.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceHolder.setKeepScreenOn(true);
		
		ll.addView(videoHolder);
		ll.addView(sV);
		
		fileUtils = new FileUtils(this);
		// onStop deletes this file through deleteTestVideo.
		outputFilePath = fileUtils.getVideosDir() + "videoTest.3gp";
		
		videoHolder.setOnCompletionListener(this);
		videoHolder.setOnErrorListener(this);
		videoHolder.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mediaPlayer) {
				// Mutes the clip so the test plays silently.
				mediaPlayer.setVolume(0, 0);
			}
		});
		try{
			videoHolder.start();
		}catch(Exception e){
			e.printStackTrace();
			testFailed();
		}
    }
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Runs on both outcomes, so isTestRunned becomes true whether or not the camera passed.
		ScareProjectApp.setTestRunned();
		progress.dismiss();		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TestRecorder.this);
		alertDialogBuilder.setTitle("Test result");
		alertDialogBuilder.setCancelable(false);
		if (isPass) {
			alertDialogBuilder.setMessage("Congrats! You're frontcam is compatible with the requirements of the app!");
		}
		else {
			alertDialogBuilder.setMessage("Sorry! The frontcam of your device is not compatible with the App, for more info go to www.frightvideo.example");
		}
		alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.dismiss();
				finish();
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();				
	}
	
	protected void startRecording() throws Exception {
		// The camera must preview and then be unlocked before MediaRecorder takes it, and the
		// recorder calls follow the order MediaRecorder requires: sources, then output format,
		// then encoders and parameters, then output file, prepare and start.
		mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
		
		mrec = new MediaRecorder();
		mCamera.setPreviewDisplay(surfaceHolder);
		mCamera.setDisplayOrientation(90);
		mCamera.startPreview();
		mCamera.unlock();
		mrec.setCamera(mCamera);
		mrec.setAudioSource(MediaRecorder.AudioSource.MIC);
		mrec.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		mrec.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		mrec.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		mrec.setVideoEncoder(MediaRecorder.VideoEncoder.H264);		
		mrec.setVideoSize(640, 480);
		mrec.setVideoFrameRate(15);
		mrec.setVideoEncodingBitRate(512000);
		mrec.setOutputFile(outputFilePath);
		// A 270 degree hint stores rotation metadata in the file, matching the 90 degree display
		// rotation used for the preview.
		mrec.setOrientationHint(270);
		mrec.setPreviewDisplay(surfaceHolder.getSurface());
		mrec.prepare();
		mrec.start();
	}
	
	 protected void stopRecording() {
         try {
        	 if (mrec != null) {
        		 try {
        			 // stop throws a RuntimeException when no valid data was recorded; catching it
        			 // here lets release still run.
        			 mrec.stop();
        		 } catch (RuntimeException e) {
        			 e.printStackTrace();
        		 }
        		 mrec.release();
        	 }
			 // Relocks the camera for this process before release, because unlock handed it to the
			 // recorder; the outer catch also covers mCamera being null when recording never
			 // started.
			 mCamera.lock();
			 mCamera.stopPreview();
			 mCamera.release();
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
	 }
	 
	 @Override
	 protected void onStop() {
		 stopRecording();
		 // Cleared after release so the released camera object is not reused.
		 mCamera = null;
		 fileUtils.deleteTestVideo();
		 super.onStop();
	 }
	 

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// the test needs a front camera besides the back one
			if (Camera.getNumberOfCameras() > 1) {
				startRecording();
			}
			else {
				testFailed();
			}
			}
		catch (Exception e) {
			e.printStackTrace();
			testFailed();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}
	
	/**
	 * Dismisses the progress dialog at once; the result dialog still comes later from
	 * onCompletion.
	 */
	private void testFailed() {
		progress.dismiss();
		ScareProjectApp.setIsRecordingAvailable(false);
		isPass = false;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		testFailed();
		// Returning false leaves the error to VideoView's own handling instead of marking it
		// handled.
		return false;
	}
}
