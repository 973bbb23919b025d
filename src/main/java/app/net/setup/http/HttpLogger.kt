/*
 * Forwards each OkHttp log line to CacheRoot.info under one fixed tag.
 */
package app.net.setup.http

import app.storage.files.CacheRoot
import strings.codec.StringDecoder

import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        CacheRoot.info(StringDecoder.decode(byteArrayOf(), 183), message)
    }
}
