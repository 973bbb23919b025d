/*
 * Renders a one-line text summary of the credential, message, token and video fields of an
 * AdSdkConfig it wraps.
 */
package app.config.remote

import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

class ConfigSummary(@JvmField val config: AdSdkConfig) {
    override fun toString(): String {
        // Each nullable field goes through ?: "", so a null prints as nothing rather than "null".
        // The literal commas after listMsg and secondToken split the output into three groups, and
        // the text closes with ')'.
        return StringBuilder().append(StringDecoder.decode(byteArrayOf(), 47)).
        append(config.appId ?: "").
        append(ByteStringDecoder.decode(byteArrayOf(), 173)).append(config.code ?: "").
        append(StringDecoder.decode(byteArrayOf(), 109)).append(config.appKey ?: "").
        append(ByteStringDecoder.decode(byteArrayOf(), 79)).append(config.listMsg ?: "").append(',').
        append(ByteStringDecoder.decode(byteArrayOf(), 100)).append(config.firstToken ?: "").
        append(ByteStringDecoder.decode(byteArrayOf(), 52)).append(config.secondToken ?: "").append(',').
        append(StringDecoder.decode(byteArrayOf(), 41)).append(config.videoBack ?: "").
        append(StringDecoder.decode(byteArrayOf(), 199)).append(config.videoBase ?: "").
        append(ByteStringDecoder.decode(byteArrayOf(), 173)).append(config.relatedMsg ?: "").
        append(')').toString()
    }
}
