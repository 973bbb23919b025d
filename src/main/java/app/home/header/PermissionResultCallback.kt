/*
 * Dismisses the host fragment's selection when the request is granted; a denial does nothing.
 */
package app.home.header

/**
请求结果回调
 */

class PermissionResultCallback(private val outer: PermissionHost) : (Boolean) -> Unit {
    override fun invoke(agree: Boolean) {
        if (agree) outer.host.fragment.apply {  dismissSelection() }
    }
}
