/*
 * Helpers navigate through the shared Router, attaching the caller's param string as an extra
 * under a decoded key. navigate and navigateByKey each fix a decoded path and delegate to
 * navigateWithParam, while navigateWithCallback repeats the build so a caller lambda can add
 * extras first.
 */
package app.route.util

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import app.router.Router
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder

fun navigateWithParam(
    context: Context,
    path: String,
    param: String
) {
    val router = Router.getInstance()
    val postcard = router.build(path).withString(ByteDecoder.decode(byteArrayOf(), 148), param)
    //path 字符串类型会固定带着 `param` 参数

    //关于其他类型请参照 Postcard 类
    postcard.navigation(context)
}

fun navigate(context: Context, param: String) {
    val path = StringDecoder.decode(byteArrayOf(), 152)
    navigateWithParam(context, path, param)
}

fun navigateByKey(context: Context, param: String) {
    val path = ByteDecoder.decode(byteArrayOf(), 63)
    navigateWithParam(context, path, param)
}

inline fun navigateWithCallback(
    context: Context,
    param: String,
    crossinline config: Postcard.() -> Unit
) {
    val path = StringDecoder.decode(byteArrayOf(), 159)
    val router = Router.getInstance()
    // config runs on the postcard after the param extra is set, so it can add more extras before
    // navigation starts.
    router.build(path).withString(StringDecoder.decode(byteArrayOf(), 176), param).apply(config)
        .navigation(context)
}
