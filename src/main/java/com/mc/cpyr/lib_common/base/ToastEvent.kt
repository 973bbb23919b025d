package com.mc.cpyr.lib_common.base

/** A message for the page to toast: the error state that the base fragment's observer shows. */
typealias ToastEvent = app.ui.base2.ErrorState
