/*
 * Settings screen where the user picks a scare video, sound, delay, camera and vibration, then
 * arms an alarm that broadcasts the scare after the delay. Toggles and dialogs write each choice
 * straight into ScareProjectApp, and onClickStart reads the stored delay back when it schedules
 * the alarm. Videos past the first two need a purchase. buyPackageOfVideos sets up IabHelper, then
 * queries inventory, then launches the purchase flow. onActivityResult must forward results to
 * that same helper so the purchase listener can mark the package as bought.
 */
package com.mivefen.scare;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.android.vending.billing.Purchase;
import com.mivefen.scare.utils.L;

import java.util.Calendar;

public class ActivitySettings extends Activity {
	/**
	 * Upper bound for currentVideo, so indices 0 to 9 are valid; it must match the number of
	 * consecutive preview drawables starting at v1f.
	 */
	private static final int NUMBER_OF_VIDEOS = 10;
	/**
	 * Static, so the index outlives a single instance, but loadFirstPreview resets it to 0 on
	 * every onCreate.
	 */
	private static int currentVideo = 0;
	private boolean isCameraOn;
	private boolean isVibrateOn;
	private ToggleButton tbtnCameraOn;
	private ToggleButton tbtnVibrateOn;
	private Button btnDelay;
	private RadioGroup delayRadioGroup;

	private Dialog delayDialog;
	private Button btnDelayOk;
	private Button btnDelayCancel;

	private Dialog soundDialog;

	private String startVideoText;
	private int selectedDelay;

	/**
	 * Product id used both to look up an owned purchase in the inventory and to start the purchase
	 * flow.
	 */
	private static final String SKU_VIDEOS_PACKAGE = "videos_package";

	// request code for the purchase flow
	private static final int RC_REQUEST = 10001;

	// The helper object
	private IabHelper mHelper;

	/**
	 * Sent as developer payload when purchasing and compared, ignoring case, by
	 * verifyDeveloperPayload.
	 */
	private final static String PAYLOAD = "videos";
	// Listener that's called when we finish querying the items and subscriptions
	// we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// Second step of the purchase chain, reached from the setup callback in
		// buyPackageOfVideos. A failed query stops the chain; otherwise it logs whether the
		// package is owned and then opens the purchase flow.
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

			L.appendLog("Query inventory finished.");

			// Is it a failure?
			if (result.isFailure()) {
				L.appendLog("Failed to query inventory: " + result);
				return;
			}

			L.appendLog("Query inventory was successful.");

			/*
			 * Check for items we own. Notice that for each purchase, we check
			 * the developer payload to see if it's correct! See
			 * verifyDeveloperPayload().
			 */

			// Do we already own the videos package?
			Purchase videosPurchase = inventory.getPurchase(SKU_VIDEOS_PACKAGE);
			if (videosPurchase != null && verifyDeveloperPayload(videosPurchase)) {
				L.appendLog("We have videos package");
			}

			L.appendLog("Initial inventory query finished; enabling main UI.");
			
			mHelper.launchPurchaseFlow(ActivitySettings.this, SKU_VIDEOS_PACKAGE, RC_REQUEST,
					mPurchaseFinishedListener, PAYLOAD);
		}
	};

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		// Last step of the purchase chain. A result only counts if it succeeded, its payload
		// matches PAYLOAD and its SKU is the videos package; then the bought flag is saved
		// app-wide, which unlocks videos 2 and up in onClickStart.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			L.appendLog("Purchase finished: " + result + ", purchase: "
					+ purchase);

			if (result.isFailure()) {
				L.appendLog("Error purchasing: " + result);
				return;
			}
			
			if (!verifyDeveloperPayload(purchase)) {
				L.appendLog("Error purchasing. Authenticity verification failed.");
				return;
			}

			L.appendLog("Purchase successful.");

			if (purchase.getSku().equals(SKU_VIDEOS_PACKAGE)) {
				L.appendLog("Videos package successfully bought! Congrats!");
				Toast.makeText(ActivitySettings.this, "Successfully bought videos package!", Toast.LENGTH_LONG).show();
				ScareProjectApp.setPackageBought(true);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		
		// Registers this instance in the app-wide activity list.
		ScareProjectApp.allActivities.add(this);
		
		// Every link of the chain is null-checked, so a launch without extras simply leaves the
		// go-pro image hidden.
		if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getInt("intent") == 98765) {
			findViewById(R.id.imageview_go_pro).setVisibility(View.VISIBLE);
		}
		
		isCameraOn = ScareProjectApp.getCameraOn();
		tbtnCameraOn = (ToggleButton) findViewById(R.id.togglebutton_camera);
		tbtnCameraOn.setChecked(isCameraOn);
		// The listener ignores isChecked and flips its own field, then pushes that value back to
		// the button and to ScareProjectApp. Turning the camera on or off starts TestRecorder
		// until ScareProjectApp reports that the test has run.
		tbtnCameraOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				isCameraOn = !isCameraOn;
				tbtnCameraOn.setChecked(isCameraOn);
				ScareProjectApp.setCameraOn(isCameraOn);
				if (!ScareProjectApp.isTestRunned()) {
					Toast.makeText(ActivitySettings.this, "Running recording test...", Toast.LENGTH_LONG).show();
					Intent intent = new Intent(ActivitySettings.this, TestRecorder.class);
					startActivity(intent);
				}
			}
		});

		isVibrateOn = ScareProjectApp.getVibrateOn();
		tbtnVibrateOn = (ToggleButton) findViewById(R.id.togglebutton_vibrate);
		tbtnVibrateOn.setChecked(isVibrateOn);
		tbtnVibrateOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				isVibrateOn = !isVibrateOn;
				tbtnVibrateOn.setChecked(isVibrateOn);
				ScareProjectApp.setVibrateOn(isVibrateOn);
			}
		});
		
		btnDelay = (Button)findViewById(R.id.button_delay);
		// startVideoText is still null here, so the label only shows a delay once one is chosen in
		// onClickDelay during this activity's life.
		btnDelay.setText(startVideoText);
		delayRadioGroup = (RadioGroup)findViewById(R.id.radioDelay);
		
		// Shows preview v1f and resets the static index so the image and currentVideo agree.
		loadFirstPreview();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isCameraOn = ScareProjectApp.getCameraOn();
		isVibrateOn = ScareProjectApp.getVibrateOn();
		
		// On devices that cannot record, the camera toggle is forced off and locked on every
		// resume.
		if (!ScareProjectApp.isRecordingAvailable()) {
			tbtnCameraOn.setChecked(false);
			tbtnCameraOn.setEnabled(false);
		}
	}
	
	/**
	 * Builds a one-column list dialog from the scare_sounds_array resource. Tapping an item stores
	 * its text as the scare sound and closes the dialog through the soundDialog field.
	 */
	public void onClickChooseScareSound(View v) {
		AlertDialog.Builder chooseSoundBuilder = new AlertDialog.Builder(this);

		chooseSoundBuilder.setTitle(getResources().getString(R.string.alert_title_choose_sound));
		
		ListView soundListView = new ListView(this);
		final String[] stringArray = getResources().getStringArray(R.array.scare_sounds_array);
		
		ArrayAdapter<String> soundAdapter = new ArrayAdapter<String>(this,  android.R.layout.simple_list_item_1, android.R.id.text1, stringArray);
		soundListView.setAdapter(soundAdapter);
		
		soundListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String selectedSound = stringArray[position];
				if (selectedSound != null) {
					ScareProjectApp.setScareSound(selectedSound);
				}
				if (soundDialog != null && soundDialog.isShowing()) {
					soundDialog.dismiss();
				}
			}
		});
		
		chooseSoundBuilder.setView(soundListView);
		soundDialog = chooseSoundBuilder.create();
		soundDialog.show();
	}

	/**
	 * Builds a fresh dialog on each click and rebinds delayRadioGroup to the group inside it. The
	 * first choice is always preselected as 30s, not the stored delay.
	 */
	public void onClickDelay(View v) {
		delayDialog = new Dialog(this);
		delayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		delayDialog.setContentView(R.layout.dialog_select_delay);
		delayDialog.setCanceledOnTouchOutside(true);
		delayDialog.show();
		delayRadioGroup = (RadioGroup)delayDialog.findViewById(R.id.radioDelay);
		btnDelayOk = (Button)delayDialog.findViewById(R.id.btn_delay_ok);
		btnDelayCancel = (Button)delayDialog.findViewById(R.id.btn_delay_cancel);
		delayRadioGroup.check(R.id.radio_30s);
		btnDelayOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int selectedId = delayRadioGroup.getCheckedRadioButtonId();
				RadioButton radioDelayButton = (RadioButton) delayDialog.findViewById(selectedId);
				startVideoText = radioDelayButton.getText().toString();
				
				int[] delays = getResources().getIntArray(R.array.scare_delay_array_miliseconds);
				// The delay comes from the position of the checked button in the group, so
				// scare_delay_array_miliseconds must list values in the same order as the radio
				// buttons. For example, the third button reads delays[2].
				int idx = delayRadioGroup.indexOfChild(radioDelayButton);
				selectedDelay = delays[idx];
				
				btnDelay.setText(startVideoText);
				ScareProjectApp.setScareDelay(selectedDelay);
				delayDialog.dismiss();
			}
		});
		btnDelayCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				delayDialog.dismiss();
			}
		});
		
	}

	/**
	 * Handler with an empty body.
	 */
	public void onClickCamera(View v) {

	}

	public void onClickArrowLeft(View v) {
		// For example, at index 0 a click gives -1, which is restored to 0, and the image stays
		// unchanged.
		currentVideo--;

		// preview drawables have consecutive ids, starting at the first preview
		if (currentVideo < 0)
			currentVideo++;
		else
			((ImageView) findViewById(R.id.imageview_img_scare)).setImageResource(R.drawable.v1f + currentVideo);
	}

	public void onClickArrowRight(View v) {
		currentVideo++;

		// Mirrors the left arrow. At index 9 a click gives 10, which is stepped back to 9.
		if (currentVideo >= NUMBER_OF_VIDEOS)
			currentVideo--;
		else
			((ImageView) findViewById(R.id.imageview_img_scare)).setImageResource(R.drawable.v1f + currentVideo);
	}

	public void onClickPreview(View v) {
		Intent intent = new Intent(this, ActivityPreview.class);
		intent.putExtra("current_video", currentVideo);
		// Passes the toggle's current checked state rather than the stored setting.
		intent.putExtra("vibrate", tbtnVibrateOn.isChecked());
		startActivity(intent);
	}

	public void onClickStart(View v) {
		
		// Indices 0 and 1 are free. Choosing index 2 or higher without the package shows the buy
		// prompt and returns before the video is stored or any alarm is set.
		if (currentVideo > 1 && !ScareProjectApp.isPackageBought()) {
			AlertDialog.Builder buyDialog = new AlertDialog.Builder(this);
			buyDialog.setTitle("Buy Pro Package");
			buyDialog.setMessage("Do you want to purchase 8 additional scare videos for 0.99$?");
			buyDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					buyPackageOfVideos();	
				}
			});
			buyDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			Dialog buyDiag = buyDialog.create();
			buyDiag.show();
			return;
		}
		
		ScareProjectApp.setScareVideo(currentVideo);
		
		long scareDelay = ScareProjectApp.getScareDelay();
		final long realWakeUp;
		
		// no stored delay, fall back to the default value
		if (scareDelay == -1) {
			// 30 * 1000 = 30000 ms, matching the "30 seconds" label used below when no delay was
			// chosen.
			realWakeUp = 30 * 1000;
		} else {
			realWakeUp = scareDelay;
		}

		
		Intent scareIntent = new Intent("SCARE_RECEIVER_ALARM_SCREAM");
		// With FLAG_CANCEL_CURRENT, any earlier pending intent with the same request code and
		// action is cancelled first, so arming again replaces the previous alarm instead of adding
		// a second one.
		final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0xC2, scareIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    	final AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);

    	if (startVideoText == null || startVideoText.equals("")) startVideoText = "30 seconds";
    	AlertDialog.Builder confirmAlarmBuilder = new AlertDialog.Builder(this);
    	confirmAlarmBuilder.setTitle(getResources().getString(R.string.alert_title_confirm_dialog));
    	// The alert_message_confirm_dialog string must hold one format placeholder for the delay
    	// label.
    	String message = String.format(getResources().getString(R.string.alert_message_confirm_dialog), startVideoText);
    	confirmAlarmBuilder.setMessage(message);
    	
    	//on ok set alarm in am manager
    	confirmAlarmBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// set max volume (if it isn't)
				AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
				// Raises the music stream to its maximum when the user confirms, so the scare
				// plays at full volume even if the volume was lowered before.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 
				        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 
				        AudioManager.FLAG_VIBRATE);
				
				L.d("wake up je " + realWakeUp);
				L.d("calendar " + Calendar.getInstance().getTimeInMillis() + " minutes " + Calendar.getInstance().get(Calendar.MINUTE) + " second " + Calendar.getInstance().get(Calendar.SECOND));
		    	// The alarm time is the current wall-clock time plus the delay. For example, 30000
		    	// ms schedules it 30 seconds from the tap. RTC_WAKEUP wakes the device for it.
		    	long timeToWakeUp = Calendar.getInstance().getTimeInMillis() + realWakeUp;
		    	L.d("schedule service start in " + timeToWakeUp);
		    	am.set(AlarmManager.RTC_WAKEUP, timeToWakeUp, pendingIntent);		
		    	// Closes settings through the overridden finish, which also sets RESULT_OK.
		    	finish();
		    	Log.d("LOG", "here");
				
			}
		});
    	
    	// on cancel do nothing
    	confirmAlarmBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

		});
    	

		Dialog confirmDialog = confirmAlarmBuilder.create();
		confirmDialog.show();
		
	}
	
	/**
	 * Creates a new IabHelper on each call, and its setup callback starts the inventory query. A
	 * failed setup shows a toast and ends the chain.
	 */
	private void buyPackageOfVideos() {
		mHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
		mHelper.enableDebugLogging(true);
		
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				L.appendLog("Billing Setup finished.");
				
				if (!result.isSuccess()) {
					L.appendLog("Problem setting up in-app billing: " + result);
					Toast.makeText(ActivitySettings.this, "Problem setting up in-app billing: " + result.getMessage(), Toast.LENGTH_LONG).show();
					return;
				}
					
				// IAB is fully set up. Now, let's get an inventory of stuff we own.
				L.appendLog("Setup successful. Querying inventory.");
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		L.appendLog("onActivityResult(" + requestCode + "," + resultCode + "," + data);
		
		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			L.appendLog("onActivityResult handled by IABUtil.");
		}
	}
	
	boolean verifyDeveloperPayload(Purchase purchase) {
    	String payload = purchase.getDeveloperPayload();
    	
    	L.appendLog("Payload=" +payload);
    	
    	// Matches case-insensitively, so a payload of "VIDEOS" also passes.
    	return payload.equalsIgnoreCase(PAYLOAD);
    }
	
	@Override
	public void onBackPressed() {
		Log.d("LOG", "back");
		// Back opens ActivityMain explicitly before closing, rather than just returning to the
		// previous screen.
		Intent mainIntent = new Intent(this, ActivityMain.class);
		startActivity(mainIntent);
		finish();
	}
	
	@Override
	public void finish() {
		Log.d("LOG", "finish");
		Intent data = new Intent();
		// Every way out through finish reports RESULT_OK with an empty intent to any caller.
		setResult(RESULT_OK, data);
		super.finish();
	}
	
	@Override
	public void onDestroy() {
		Log.d("LOG", "destroy settings");
		// Releases the billing helper if a purchase was started; mHelper is left null afterwards.
		if (mHelper != null) mHelper.dispose();
		mHelper = null;
		super.onDestroy();
	}
	
	private void showHome() {
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		// Brings up the device home screen with the single-top and clear-top flags.
		startMain.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(startMain);
	}
	
	
	private void loadFirstPreview() {
		((ImageView)findViewById(R.id.imageview_img_scare)).setImageResource(R.drawable.v1f);
		currentVideo = 0;
	}

	/**
	 * Same purchase chain as the "Yes" button of the buy prompt in onClickStart.
	 */
	public void onClickGoPro(View view) {
		buyPackageOfVideos();
	}
	
}
