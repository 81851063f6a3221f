/*
 * Array adapter that lists video files, showing each file's name rather than the full path that
 * File.toString would give.
 */
package com.mivefen.scare.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivefen.scare.R;

import java.io.File;
import java.util.ArrayList;

public class AdapterVideosList extends ArrayAdapter<File> {

	public AdapterVideosList(Context context, ArrayList<File> videos) {
		super(context, R.layout.list_item, videos);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base class inflates list_item and casts it to TextView, so that layout's root must
		// be a TextView. Its default text is then replaced by the file name.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getName());
		return row;
	}
}
