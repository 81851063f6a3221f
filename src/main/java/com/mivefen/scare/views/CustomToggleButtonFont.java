/*
 * A ToggleButton whose typeface comes from the HTOWERT.TTF asset, loaded anew in the constructor
 * that layout inflation calls.
 */
package com.mivefen.scare.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class CustomToggleButtonFont extends ToggleButton{

	public CustomToggleButtonFont(Context context, AttributeSet attrs) {
		super(context, attrs);
	    Typeface font = Typeface.createFromAsset(context.getAssets(), "HTOWERT.TTF");
	    setTypeface(font);
	}
	

}
