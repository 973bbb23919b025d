package com.common.base.lib.log.core.api

/** A page's tagged logger. */
typealias AdConfig = app.common.log.Logger.AdViewRegistry.Logger
