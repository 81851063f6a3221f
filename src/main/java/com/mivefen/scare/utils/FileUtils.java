/*
 * Picks a folder for saved videos once, in the constructor: external storage when it is mounted,
 * otherwise the app cache dir, and creates it if it is absent. The instance methods then list,
 * delete from or report that folder, and a static helper builds a file name from the current time.
 */
package com.mivefen.scare.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("DefaultLocale")
public class FileUtils {
	
	private File videosDir;
		
	public FileUtils(Context activity){
		
		// Any state other than exactly MEDIA_MOUNTED falls back to the cache dir.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			videosDir = new File(Environment.getExternalStorageDirectory(),"ScareVideos");
		
		}
		else{
			videosDir = activity.getCacheDir();
		}
		
		//directory might not be yet there so create in any case
		if(!videosDir.exists()){
			videosDir.mkdirs();
		}
	}
	
	
	public String getVideosDir() {
		
		// The trailing slash lets callers append a file name directly.
		return videosDir==null? Environment.getExternalStorageDirectory().getPath() : videosDir.getPath() +  "/";
	}
	

	public ArrayList<File> getSavedVideos(){
		
		File[] files = videosDir.listFiles();
		
		// Returns null, not an empty list, when listFiles fails.
		ArrayList<File> filesArr = files==null ? null : new ArrayList<File>();
		
		if(files!=null){
			for(File file:files){
				filesArr.add(file);
			}
		}
		
		return filesArr;
	}
	
	public void deleteTestVideo(){
		
		File[] files = videosDir.listFiles();
		
		if(files!=null){
			for(File file: files){
				// Only the first matching entry is deleted, then the loop stops.
				if(file.getName().contains("videoTest")){
					file.delete();
					return;
				}
			}
		}
		
	}

	
	public static String createFileName(){
		Calendar cal = Calendar.getInstance(); //now
		
		// Calendar months are zero-based, hence the +1; the numbers are not zero padded, so minute
		// 7 shows as 7, not 07.
		return String.format("%d_%d_%d-%d-%d", cal.get(Calendar.YEAR),(cal.get(Calendar.MONTH)+1),cal.get(Calendar.DATE),
				cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE));
	}
}
