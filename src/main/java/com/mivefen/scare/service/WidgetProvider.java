/*
 * Rebuilds the widget view on each update and binds the same click broadcast to the image of every
 * widget id passed in.
 */
package com.mivefen.scare.service;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.mivefen.scare.R;

/**
 * Home-screen widget: a click on its image broadcasts SCARE_WIDGET_ACTION to {@link WidgetReceiver}
 */
public class WidgetProvider extends AppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
		// Request code 0 and no flags, so repeated updates reuse one matching PendingIntent rather
		// than making new ones.
		PendingIntent widgetAction = PendingIntent.getBroadcast(context, 0, new Intent("SCARE_WIDGET_ACTION"), 0);
		views.setOnClickPendingIntent(R.id.widget_image, widgetAction);
		appWidgetManager.updateAppWidget(appWidgetIds, views);
	}
}
