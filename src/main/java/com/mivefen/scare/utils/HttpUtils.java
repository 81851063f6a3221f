/*
 * Posts a video file, a title and a key as a multipart form to an upload URL, then turns the JSON
 * reply into a message for the user. Each upload builds its own client with a thread-safe
 * connection manager and shuts that manager down in finally, so no client is shared between calls.
 * The URL comes from a system property, with a built-in default. Any exception is logged and
 * becomes a fixed error string rather than being thrown.
 */
package com.mivefen.scare.utils;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class HttpUtils {
	
	/**
	 * creates a client with a thread safe connection manager, reusing the
	 * params and scheme registry of a default client
	 */
	public static DefaultHttpClient getThreadSafeClient() {
		
		// This first client only supplies default params and the scheme registry; it is then
		// replaced by a client that wraps a ThreadSafeClientConnManager.
		DefaultHttpClient client = new DefaultHttpClient();
		
		ClientConnectionManager mgr = client.getConnectionManager();
	
		HttpParams params = client.getParams();
	
		client = new DefaultHttpClient(new ThreadSafeClientConnManager(params,
									mgr.getSchemeRegistry()), params);
	
		return client;
		
	}
	
	/**
	 * uploads the video with its title and returns a message describing the result
	 */
	@SuppressWarnings("deprecation")
	public static String uploadVideoToServer(Uri fileName, String userTitle) {
	
		DefaultHttpClient myClient = getThreadSafeClient();
		
		L.d("uploadVideoToServer name: " + fileName);
		
		// A null title is sent as an empty string part.
		String videoTitle = "";
		if(userTitle!=null){
			videoTitle = userTitle;
		}
		// The scare.upload.url system property, when set, overrides the default endpoint.
		String url = System.getProperty("scare.upload.url", "https://www.video-upload.example/upload_api.php");
	
		HttpPost myPost = new HttpPost(url);
	
		try {
			// Only the Uri's path is used, so the Uri has to name a local file path.
			File myFile = new File(fileName.getPath());
			
			L.d("sendTraceXML file path: " + myFile.getAbsolutePath());
			MultipartEntity multiPart = new MultipartEntity();

			//for sending video
			FileBody videoFileBody = new FileBody(myFile);
			multiPart.addPart("file", videoFileBody);

			//for sending user title
			StringBody titleString = new StringBody(videoTitle);
			multiPart.addPart("title", titleString);
			
			//for sending scare media key
			multiPart.addPart("key", new StringBody("YOUR_SCARE_MEDIA_KEY"));

			myPost.setEntity(multiPart);
	
			
			HttpResponse httpresponse = myClient.execute(myPost);
	
			HttpEntity resEntity = httpresponse.getEntity();
			// The body is read into one string line by line; the line breaks are dropped, which
			// JSON parsing tolerates.
			BufferedReader reader = new BufferedReader(new InputStreamReader(resEntity.getContent()), 8192);
			StringBuilder builder = new StringBuilder();
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				builder.append(line);
			}
			String jsonResponse = builder.toString();

			L.d("json response: " + jsonResponse);
			
			JSONObject jsonWhole = new JSONObject(jsonResponse);
            
            // A missing err_code throws, which ends in the generic error string.
            int errCode = jsonWhole.getInt("err_code");
            
            if(errCode==0){
            	// On success both success and url must be present, or getBoolean or getString
            	// throws and the generic error string is returned instead.
            	boolean success = jsonWhole.getBoolean("success");
            	String url1 = jsonWhole.getString("url");
            	
            	return "Video uploaded successfully";
            }
            else{
            	// The server's own err_description text goes back to the caller unchanged.
            	String error_message = jsonWhole.getString("err_description");
            	return error_message;
            }
            
			
	
			
		} catch (SocketTimeoutException e) {
			L.e("SocketTimeoutException in sendTraceXML " + e.getLocalizedMessage());
		} catch (ClientProtocolException e) {
			L.e("ClientProtocolException in sendTraceXML " + e.getLocalizedMessage());
		} catch (IOException e) {
			L.e("IOException in sendTraceXML " + e.getLocalizedMessage());
		} catch (Exception e) {
			L.e("Other Exception in sendTraceXML " + e.getLocalizedMessage());
		} finally {
			// closes the client's connections, the response's among them
			myClient.getConnectionManager().shutdown();
		}
		
		// Reached only after one of the catch blocks above has run.
		return "Error in uploading video ot server";
	
	}
}
