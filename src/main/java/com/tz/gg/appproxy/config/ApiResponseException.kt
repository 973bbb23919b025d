package com.tz.gg.appproxy.config

/** An answer of the online API that is not 200: its code and message. */
class ApiResponseException(
    message: String,
    val code: Int,
    val responseMessage: String,
) : RuntimeException(message)
