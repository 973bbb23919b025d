/*
 * Maps an integer type to a key string, then builds a parameter object from that key and hands it
 * to the Analytics dispatcher. saveSetting relies on getSettingKey, so a new type value must be
 * added there first.
 */
package app.common.util

import app.bootstrap.ListenerDispatcher as Analytics

/**
 * 根据类型返回对应的字符串
 */
fun getSettingKey(type: Int): String {
    // Only types 2 and 4 have their own branches. Any other value, including 0 and negatives,
    // falls through to the last branch.
    return if (type == 2)
        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(39, 118), 118)
    else if (type == 4)
        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 157)
    else
        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 89)
}

/**
 * 以类型对应的字符串构建参数，交给 Analytics 处理
 */
fun saveSetting(type: Int) {
    val key = getSettingKey(type)
    val params = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.ooo0OoO(byteArrayOf(), 174, key)
    // The key is passed to ooo0OoO and is then also put into the returned params.
    params.put(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 187), key)
    o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oooOO0o0(byteArrayOf(), 253, Analytics, params)
}
