/*
 * Stand-in for the Facebook SDK's Request: the requests are answered here, with no server behind
 * them. The user comes from the session; an uploaded video is kept in uploadedVideos.
 */
package com.facebook;

import com.facebook.model.GraphUser;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class Request {
	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public interface Callback {
		void onCompleted(Response response);
	}

	/** The videos that the uploads delivered, in order. */
	public static final List<File> uploadedVideos = new ArrayList<File>();

	private final Session session;
	private final File video;
	private final Callback callback;

	private Request(Session session, File video, Callback callback) {
		this.session = session;
		this.video = video;
		this.callback = callback;
	}

	public static void executeMeRequestAsync(Session session, GraphUserCallback callback) {
		GraphUser user = session != null ? session.user : null;
		callback.onCompleted(user, new Response(user == null ? new FacebookRequestError("No open session") : null));
	}

	public static Request newUploadVideoRequest(Session session, File file, Callback callback) throws FileNotFoundException {
		if (!file.isFile()) {
			throw new FileNotFoundException(file.getPath());
		}
		return new Request(session, file, callback);
	}

	public void executeAsync() {
		if (session == null || !session.isOpened()) {
			callback.onCompleted(new Response(new FacebookRequestError("No open session")));
			return;
		}
		uploadedVideos.add(video);
		callback.onCompleted(new Response(null));
	}
}
