package app.modules.scenes.feature.scene

/** The scene model's factory under the name the network test imports. */
typealias ScenesViewModelFactory = app.scenes.ads.loading.AdViewModelFactory
