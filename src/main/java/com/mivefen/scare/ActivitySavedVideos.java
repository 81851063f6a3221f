package com.mivefen.scare;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mivefen.scare.adapters.AdapterVideosList;
import com.mivefen.scare.utils.FileUtils;

import java.io.File;

public class ActivitySavedVideos extends Activity implements
		AdapterView.OnItemClickListener {
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saved_videos);
		ScareProjectApp.allActivities.add(this);
		list = (ListView) findViewById(R.id.list);
		list.setOnItemClickListener(this);

		FileUtils f = new FileUtils(this);
		list.setAdapter(new AdapterVideosList(this, f.getSavedVideos()));
	}

	/**
	 * This method will be called when an item in the list is selected
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast relies on the adapter returning a File for each position.
		File videoFile = (File) list.getAdapter().getItem(position);
		Intent i = new Intent(this, ActivityShare.class);
		i.setDataAndType(Uri.fromFile(videoFile), "video/*");
		startActivity(i);
	}

	public void onClickShare(View view) {

	}
}
