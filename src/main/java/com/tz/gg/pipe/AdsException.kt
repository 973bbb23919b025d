package com.tz.gg.pipe

/** A failed ad step: [code] tells which step failed, the message why. */
class AdsException(val code: Int, message: String) : Exception(message)
