package com.app.proxy.core.session

import app.bootstrap.AppProxy
import app.bootstrap.LaunchRecord

/** What the proxy keeps about the app's session: its launch time and the signed-in user. */
object SessionStore {

    /** When the app was last launched (the launch record's time). */
    @JvmStatic
    fun getLastLaunchTime(): Long = LaunchRecord.Reader.read().time

    /** The signed-in user's id; empty when nobody has signed in. */
    @JvmStatic
    fun getLoginState(): String = if (AppProxy.userInfo() == null) "" else AppProxy.userId()
}
