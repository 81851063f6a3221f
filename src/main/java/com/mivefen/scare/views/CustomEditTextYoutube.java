/*
 * An EditText that sets its typeface from the HTOWERT.TTF asset, creating a new Typeface for each
 * instance during inflation.
 */
package com.mivefen.scare.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomEditTextYoutube extends EditText{

	public CustomEditTextYoutube(Context context, AttributeSet attrs) {
		super(context, attrs);
	    Typeface font = Typeface.createFromAsset(context.getAssets(), "HTOWERT.TTF");
	    setTypeface(font);
	}
}
