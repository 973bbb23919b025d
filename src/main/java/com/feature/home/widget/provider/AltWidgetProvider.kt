package com.feature.home.widget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context

/**
 * The second (alt) weather widget of the home screen. The widget update work (WidgetUpdaterWork) asks for the ids
 * placed under it and refreshes them as it refreshes the weather widget's; an update from the system does the same.
 */
class AltWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, m: AppWidgetManager, ids: IntArray) {
        super.onUpdate(context, m, ids)
        ids.forEach {
            m.updateAppWidget(it, null)
        }
    }
}
