package app.auth.session.refresh

import com.google.gson.annotations.SerializedName

/**
 * The lock screen's part of the online config: its items (the lock screen may be shown when their values add up to
 * more than 0) and, per maker, a switch string with one '0'/'1' per Android version.
 */
class LockConfig {

    class Item {
        @SerializedName("value")
        private val value: Int = 0

        fun value(): Int = value
    }

    @SerializedName("items")
    private val items: List<Item>? = null

    @SerializedName("xiaomiLockSwitch")
    private val xiaomiLockSwitch: String? = null

    @SerializedName("huaweiLockSwitch")
    private val huaweiLockSwitch: String? = null

    @SerializedName("oppoLockSwitch")
    private val oppoLockSwitch: String? = null

    @SerializedName("vivoLockSwitch")
    private val vivoLockSwitch: String? = null

    fun items(): List<Item>? = items

    fun xiaomiLockSwitch(): String? = xiaomiLockSwitch

    fun huaweiLockSwitch(): String? = huaweiLockSwitch

    fun oppoLockSwitch(): String? = oppoLockSwitch

    fun vivoLockSwitch(): String? = vivoLockSwitch
}
