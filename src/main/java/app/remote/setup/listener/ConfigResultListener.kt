package app.remote.setup.listener

/** What a config update reports (its type and result): the ad SDK's config listener under the name the app takes it by. */
typealias ConfigResultListener = com.vimedia.core.kinetic.jni.CoreNative.ConfigListener
