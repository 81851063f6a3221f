/*
 * Wraps android.util.Log so every message carries the ScareMeApp tag, and all output can be
 * silenced at once by setting LOG_ENABLED to false.
 */
package com.mivefen.scare.utils;

import android.util.Log;

public class L {

	private static boolean LOG_ENABLED = true;
	
	public static void d(String message){
		if(LOG_ENABLED) 
			Log.d("ScareMeApp", message);
	}
	public static void v(String message){
		if(LOG_ENABLED)
			Log.v("ScareMeApp", message);
	}
	public static void i(String message){
		if(LOG_ENABLED) 
			Log.i("ScareMeApp", message);
	}
	public static void w(String message){
		if(LOG_ENABLED) 
			Log.w("ScareMeApp", message);
	}
	public static void e(String message){
		if(LOG_ENABLED) 
			Log.e("ScareMeApp", message);
	}
	
	/**
	 * Only forwards to d, so the text is logged at debug level.
	 */
	public static void appendLog(String text)
	{
		d(text);
	}
	
}
