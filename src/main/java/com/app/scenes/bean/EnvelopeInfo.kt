package com.app.scenes.bean

/**
 * An app of the red-envelope speed test: its icon, name and host, and the delay measured to it (order; -1 until
 * measured or when it could not be reached), with its state (revision: 1 waiting, 2 measured). It is the host-delay
 * item that the envelope card's landing header lists (HostDelayAdapter), so the card hands the test's list on as is.
 */
typealias EnvelopeInfo = app.config2.SceneItemRank
