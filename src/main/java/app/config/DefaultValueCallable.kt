package app.config

import android.content.Context
import app.text.decode.ByteStringDecoder

class DefaultValueCallable(
    context: Context,
    defaultValue: String = ""
) : ContextStringCallable(context, ByteStringDecoder.decode(byteArrayOf(), 5), defaultValue)
