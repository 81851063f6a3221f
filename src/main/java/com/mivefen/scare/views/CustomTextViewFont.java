/*
 * A TextView that applies the HTOWERT.TTF asset font; only the two-argument constructor used by
 * layout inflation exists.
 */
package com.mivefen.scare.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextViewFont extends TextView{

	public CustomTextViewFont(Context context, AttributeSet attrs) {
		super(context, attrs);
	    Typeface font = Typeface.createFromAsset(context.getAssets(), "HTOWERT.TTF");
	    setTypeface(font);
	}
	

}
