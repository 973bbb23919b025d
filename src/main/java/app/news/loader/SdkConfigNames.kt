package app.news.loader

import app.config.remote.AdSdkConfig
import app.config.remote.TabConfig

// The ad SDK's settings (AdSdkConfig) and a tab's SDK ids under the names the news tab's loader (FragmentLoader)
// reads them. The news service is started with the config's app id, code (as its app name) and app key, and its feed
// is made from the two tokens (partner, secure key) and the list, video and related codes, the fields the config's
// summary (ConfigSummary) lists.

/** The config's content code; the loader uses a config only when it has one. */
fun AdSdkConfig.codeId(): String? = code

/** The config names the news SDK (sdkType is the news SDK's key). */
fun AdSdkConfig.isNewsSdk(): Boolean = hasSdkType()

/** The config names the video SDK (sdkType is the video tab's key, the one the tab container's model matches). */
fun AdSdkConfig.isVideo(): Boolean = isSdkTypeAllowed()

/** Sets the SDK type (the channel) of a config made on the spot. */
fun AdSdkConfig.setChannel(channel: String) {
    sdkType = channel
}

fun AdSdkConfig.appId(): String? = appId

fun AdSdkConfig.appName(): String? = code

fun AdSdkConfig.appKey(): String? = appKey

fun AdSdkConfig.partner(): String? = firstToken

fun AdSdkConfig.secureKey(): String? = secondToken

fun AdSdkConfig.category(): String? = listMsg

fun AdSdkConfig.nodeId(): String? = videoBack

fun AdSdkConfig.scene(): String? = videoBase

fun AdSdkConfig.extra(): String? = relatedMsg

/** The tab's content code (sdkCode). */
fun TabConfig.SdkTab.categoryId(): String? = sdkCode
