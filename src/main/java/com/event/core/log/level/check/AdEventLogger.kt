package com.event.core.log.level.check

/** The app's log-level switch: [app.common.util.CommonUtils]. */
typealias AdEventLogger = app.common.util.CommonUtils
