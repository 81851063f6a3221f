/*
 * Opens ActivityWidgetDialog when a broadcast with the SCARE_WIDGET_ACTION action, in any letter
 * case, arrives.
 */
package com.mivefen.scare.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivefen.scare.ActivityWidgetDialog;
import com.mivefen.scare.utils.L;

public class WidgetReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
    	L.e("receve");
        if ((intent!=null)&&(intent.getAction().equalsIgnoreCase("SCARE_WIDGET_ACTION"))){
        	Intent widgetInt = new Intent(context, ActivityWidgetDialog.class);
        	// CLEAR_TOP closes activities above an existing ActivityWidgetDialog in its task, and
        	// NEW_TASK permits the start from a receiver.
        	widgetInt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        	context.startActivity(widgetInt);
        }
    }
}
