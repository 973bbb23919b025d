package com.vellafen.wifispeed.widget.speed

/**
 * The speed widget's update work, which the speed widget scheduler (app.widget.speed.update.SpeedWidgetScheduler)
 * enqueues: the desktop speed-up widget's work, which refreshes the widgets laid out as the speed widget
 * (scenes_widget_speed) with the memory in use and schedules its next run.
 */
typealias SpeedWidgetUpdaterWork = com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
