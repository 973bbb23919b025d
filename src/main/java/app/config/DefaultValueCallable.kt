/*
 * Fixes the lookup key of ContextStringCallable to one decoded value, so callers supply only the
 * context and the fallback.
 */
package app.config

import android.content.Context
import strings.codec.StringDecoder as ByteStringDecoder

class DefaultValueCallable(
    context: Context,
    defaultValue: String = ""
) : ContextStringCallable(context, ByteStringDecoder.decode(byteArrayOf(), 5), defaultValue)
