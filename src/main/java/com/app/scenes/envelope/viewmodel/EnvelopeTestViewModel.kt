package com.app.scenes.envelope.viewmodel

/** The envelope test page's view model is the scene pages' one, shared with the page's container. */
typealias EnvelopeTestViewModel = app.scenes.ads.loading.ScenesViewModel

typealias EnvelopeTestViewModelFactory = app.scenes.ads.loading.AdViewModelFactory
