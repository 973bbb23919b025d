package com.core.lib.base.logic

/**
 * The app's review switch (Logic.isEnabled(): the app runs in review mode, in which the news tab is not loaded), the
 * one the app keeps in AppProxy (ConfigManager.isReviewMode reads the same).
 */
typealias Logic = app.bootstrap.AppProxy
