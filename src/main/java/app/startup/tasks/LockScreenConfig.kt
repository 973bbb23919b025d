package app.startup.tasks

/** The lock screen's settings, which the lock-screen module installs when the router sets it up. */
class LockScreenConfig
