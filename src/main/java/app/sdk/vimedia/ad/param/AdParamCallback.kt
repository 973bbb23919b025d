package app.sdk.vimedia.ad.param

import app.sdk.bridge.manager.AdManager
import com.vimedia.ad.common.ADManager

/** The ad SDK's ad callback that the SDK-backed app info sets: it hands each ad's events on to the app's ad bridge. */
class AdParamCallback : ADManager.oO0oOo00 by AdManager.getInstance()
