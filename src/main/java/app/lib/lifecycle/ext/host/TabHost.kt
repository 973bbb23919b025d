package app.lib.lifecycle.ext.host

/** Marks a screen that hosts the main tabs (the main activity). */
interface TabHost
