package app.base.state

import app.bootstrap.AppProxy

/**
 * The texts that a part held back by a risk gate logs and fails with, as the tab container's model writes them from
 * AppProxy: the package name (restricted), the app name (limited), the instance id (disabled), and the app key as the
 * failure's message.
 */
object StatusText {
    @JvmStatic
    fun restrictedDetail(): String = AppProxy.getPackageName()

    @JvmStatic
    fun limitedDetail(): String = AppProxy.getAppName()

    @JvmStatic
    fun disabledDetail(): String = AppProxy.getInstanceId()

    @JvmStatic
    fun blockedMessage(): String = AppProxy.getAppKey()
}
