package app.sdk.core.init

/** The splash's SDK preparation: [app.route.util.SdkPrepareHelper] (its instance and prepare). */
typealias SdkInitializer = app.route.util.SdkPrepareHelper
