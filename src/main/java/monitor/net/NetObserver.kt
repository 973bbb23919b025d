package monitor.net

/** The tagged logger under the name the gift dialog logs through. */
typealias NetObserver = app.common.log.Logger
