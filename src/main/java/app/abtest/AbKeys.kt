package app.abtest

import strings.codec.StringDecoder
import oOOO0O0.OooO0oO.oO0oOo00

/**
 * AB 测试存储键定义。
 */
internal object AbKeys {
    // 逐字节异或还原内联混淆的键名
    private val PREFS_ENABLED_FLAG = run {
        StringDecoder.decode(byteArrayOf(), 161)
    }
    /** 上一次 AB 匹配判定的结果。 */
    val PREFS_NET_TIME = run {
        StringDecoder.decode(byteArrayOf(), 201)
    }
    /** 最近一次生效的 AB 测试刷新间隔(毫秒)。 */
    val CONFIG_REFRESH_PREFS_KEY = oO0oOo00.o00O0oO(byteArrayOf(), 109)
    /** 为 true 时 AB 开关直接视为关闭。 */
    val FEATURE_FLAG_KEY = StringDecoder.decode(byteArrayOf(), 252)
}
