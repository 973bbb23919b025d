// Stand-in for the permission-request result of the runtime-permission library (RxPermissions' Permission), which is
// not served; the app names it by its shrunk name. A requested permission: granted, or refused with the system's
// advice to explain it (shouldShowRequestPermissionRationale).
package o00ooO00.OooO0oO.oO0oOo00

class ooOoo000_2(
    @JvmField val name: String,
    /** granted */
    @JvmField val o00OOO: Boolean,
    /** refused, and the rationale should be shown */
    @JvmField val ooo0OoO: Boolean = false
)
