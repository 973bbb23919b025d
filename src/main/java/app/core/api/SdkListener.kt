package app.core.api

/** What the SDK info calls back, under the name its implementation takes it by. */
typealias SdkListener = SdkCallback
