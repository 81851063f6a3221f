/*
 * Holds app-wide state and settings as static members: a list of open activities, a pending-upload
 * flag, and typed getters and setters over one private preferences file named ScareMeApp. The
 * constructor records the instance, so the static accessors work once Android has created the
 * Application; getScareContext caches its application context, and isConnected uses that context
 * to query the connectivity service. Each setter writes one key and its getter reads the same key
 * with a fixed default, so callers get the default until the setter has run. Some setters use
 * apply, which writes in the background, while others use commit, which finishes the write before
 * returning.
 */
package com.mivefen.scare;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class ScareProjectApp extends Application{
	/**
	 * Assigned only in onCreate, so it is null until the Application has been created; activities
	 * add themselves here, as TestRecorder does in its onCreate.
	 */
	public static ArrayList<Activity> allActivities;
	public static boolean fbUploadPending = false;
	
	@Override
	public void onCreate() {
		super.onCreate();
		allActivities = new ArrayList<Activity>();
	}
	
	private static ScareProjectApp	instance;
	public static ScareProjectApp getInstance() {
	// Constructing an object stores it through the constructor below, so this returns a non-null
	// object even when called before any instance exists.
	if(instance == null) new ScareProjectApp();
		return instance;
		}
		public ScareProjectApp() {
			instance = this;
		}
		private static Context context;
	     public static Context getScareContext() {
	        // Looked up once and cached, so later calls skip getInstance.
	        if (context == null) context = getInstance()
	        .getApplicationContext();
	         
	        return context;
	        }
	     
	     public static boolean isConnected(){
	        	Context ctx = getScareContext();
	        	
	        	// Returns true only when there is an active network that is connected or still
	        	// connecting; a missing context or no active network gives false.
	        	if(ctx!=null){
	        		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	        		NetworkInfo ni = cm.getActiveNetworkInfo();
	        		if(ni!=null){
	        			return ni.isConnectedOrConnecting();
	        		}else
	        			return false;
	        	}
	        	return false;
	        }
	     //get prefs instance always from here
	     public static SharedPreferences getSharedPreferences(){
	    	 // Every getter and setter below goes through this one file, so key strings must stay
	    	 // distinct within it.
	    	 return getInstance().getSharedPreferences("ScareMeApp", Context.MODE_PRIVATE);
	     }
	     
	     public static void setScareSound(String sound){
	    	 SharedPreferences prefs = getSharedPreferences();
	    	 prefs.edit().putString("ScareMeApp_PREFS_SCARE_SOUND", sound).apply();
	     }
	     public static String getScareSound(){
	    	 SharedPreferences prefs = getSharedPreferences();
	    	 return prefs.getString("ScareMeApp_PREFS_SCARE_SOUND", "");
	     }

	     public static void setVibrateOn(boolean vibrateOn){
	    	 SharedPreferences prefs = getSharedPreferences();
	    	 prefs.edit().putBoolean("ScareMeApp_PREFS_ENABLE_VIBRATE", vibrateOn).apply();
	     }
	     
	     public static boolean getVibrateOn(){
	    	 SharedPreferences prefs = getSharedPreferences();
	    	 return prefs.getBoolean("ScareMeApp_PREFS_ENABLE_VIBRATE", false);
	     }
	     public static void setScareDelay(long delay){
	    	 SharedPreferences prefs = getSharedPreferences();
	    	 prefs.edit().putLong("ScareMeApp_PREFS_VIDEO_DELAY", delay).apply();
	     }
	     
	     public static long getScareDelay(){
	    	 SharedPreferences prefs = getSharedPreferences();
	    	 // Returns -1 until setScareDelay has stored a value.
	    	 return prefs.getLong("ScareMeApp_PREFS_VIDEO_DELAY", -1L);
	     }
	     
	     public static void setScareVideo(int scareVideoId){
	    	 SharedPreferences prefs = getSharedPreferences();
	    	 prefs.edit().putInt("ScareMeApp_PREFS_CHOSEN_VIDEO_ID", scareVideoId).apply();
	     }
	     
	     public static int getScareVideo(){
	    	 SharedPreferences prefs = getSharedPreferences();
	    	 // Returns -1 until setScareVideo has stored an id.
	    	 return prefs.getInt("ScareMeApp_PREFS_CHOSEN_VIDEO_ID", -1);
	     }
	     
	     public static void setCameraOn(boolean cameraOn){
	    	 SharedPreferences prefs = getSharedPreferences();
	    	 prefs.edit().putBoolean("ScareMeApp_PREFS_CAMERA_ON", cameraOn).apply();
	     }
	     
	     public static boolean getCameraOn(){
	    	 SharedPreferences prefs = getSharedPreferences();
	    	 return prefs.getBoolean("ScareMeApp_PREFS_CAMERA_ON", false);
	     }
	     
	     public static void setFBUsername(String name){
	    	 SharedPreferences prefs = getSharedPreferences();
	    	 // commit writes synchronously on the calling thread, unlike the apply used by the
	    	 // setters above.
	    	 prefs.edit().putString("ScareMeApp_TAG_FB_USERNAME", name).commit();
	     }
	     
	     public static String getFBUsername(){
	    	 SharedPreferences prefs = getSharedPreferences();
	    	 return prefs.getString("ScareMeApp_TAG_FB_USERNAME", "");
	     }
	     
	     public static void setFBUserSurname(String name){
	    	 SharedPreferences prefs = getSharedPreferences();
	    	 prefs.edit().putString("ScareMeApp_TAG_FB_USER_SURNAME", name).commit();
	     }
	     
	     public static String getFBUserSurname(){
	    	 SharedPreferences prefs = getSharedPreferences();
	    	 return prefs.getString("ScareMeApp_TAG_FB_USER_SURNAME", "");
	     }
	     
	     public static String getYTUserName(){
	    	 return getSharedPreferences().getString("tag_yt_username", "");
	     }
	     
	     public static void setYTUserName(String username){
	    	 getSharedPreferences().edit().putString("tag_yt_username", username).commit();
	     }
	     
	     // the password is kept only while the app runs, never in the preferences file
	     private static String ytPass = "";
	     public static String getYTPass(){
	    	 return ytPass;
	     }
	     
	     public static void setYTPass(String pass){
	    	 ytPass = pass;
	    	 // Removing the tag_yt_pass key each time a password is set clears any copy held in
	    	 // the preferences file.
	    	 getSharedPreferences().edit().remove("tag_yt_pass").commit();
	     }
	     
	     public static void setTestRunned(){
	    	 // Stores true; TestRecorder calls this when its test clip completes, whether the test
	    	 // passed or not.
	    	 getSharedPreferences().edit().putBoolean("tag_is_test_runned", true).commit();
	     }
	     
	     public static boolean isTestRunned(){
	    	 return getSharedPreferences().getBoolean("tag_is_test_runned", false);
	     }
	     
	     public static void setIsRecordingAvailable(boolean set){
	    	 getSharedPreferences().edit().putBoolean("tag_is_recording_available", set).commit();
	     }
	     
	     public static boolean isRecordingAvailable(){
	    	 // Defaults to true, so recording counts as available until TestRecorder's testFailed
	    	 // stores false.
	    	 return getSharedPreferences().getBoolean("tag_is_recording_available", true);
	     }
	     
	     public static boolean isPackageBought(){
	    	 // Reads the tag_is_max_volume_set key, the same key setPackageBought writes, so the
	    	 // two must change together.
	    	 return getSharedPreferences().getBoolean("tag_is_max_volume_set", false);
	     }
	     
	     public static void setPackageBought(boolean res){
	    	 getSharedPreferences().edit().putBoolean("tag_is_max_volume_set", res).commit();
	     }
}
