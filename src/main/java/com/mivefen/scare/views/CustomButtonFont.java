/*
 * A Button that loads the HTOWERT.TTF asset as its typeface when built; only the XML inflation
 * constructor is defined.
 */
package com.mivefen.scare.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomButtonFont extends Button{

	public CustomButtonFont(Context context, AttributeSet attrs) {
		super(context, attrs);
	    Typeface font = Typeface.createFromAsset(context.getAssets(), "HTOWERT.TTF");
	    setTypeface(font);
	}

}
