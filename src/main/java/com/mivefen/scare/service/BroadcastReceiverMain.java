/*
 * On the SCARE_RECEIVER_ALARM_SCREAM action, reads the chosen video id and the vibrate and camera
 * settings from ScareProjectApp and launches ActivityPlayAndRecord with them as extras, passing
 * the intent's boro extra on as is_from_widget. The settings are read when the broadcast arrives,
 * so changes made after it was scheduled still apply.
 */
package com.mivefen.scare.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivefen.scare.ActivityPlayAndRecord;
import com.mivefen.scare.ScareProjectApp;
import com.mivefen.scare.utils.L;

/**
 * {@link BroadcastReceiver} that starts the scream video
 * */

public class BroadcastReceiverMain extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
            
        // equalsIgnoreCase accepts the action in any letter case.
        if ((intent!=null)&&(intent.getAction().equalsIgnoreCase("SCARE_RECEIVER_ALARM_SCREAM"))){
           L.d("BroadcastReceiverMain");
           if(context!=null){
        	   // A missing boro reads as false, but the intent must carry an extras bundle.
        	   boolean isFromWidget = intent.getExtras().getBoolean("boro");
        	   int videoId = ScareProjectApp.getScareVideo();
        	   boolean vibrateOn = ScareProjectApp.getVibrateOn();
        	   boolean cameraOn = ScareProjectApp.getCameraOn();
        	   L.d("parameters "+videoId +" vibrate "+vibrateOn+" camera "+cameraOn );
        	   Intent launch = new Intent (context, ActivityPlayAndRecord.class);
        	   // NEW_TASK is required to start an activity from a receiver's context, which is not
        	   // an activity.
        	   launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	   launch.putExtra("current_video", videoId);
        	   launch.putExtra("is_from_widget", isFromWidget);
        	   launch.putExtra("vibrate", vibrateOn);
        	   launch.putExtra("camera_on", cameraOn);
        	   context.startActivity(launch);
           }
        }
    }

}
