/*
 * Builds an Intent for ComposeActivity, starts it, and then reports the launch to the analytics
 * dispatcher. Most launch settings go into the shared ComponentHolder under IntentKeys names
 * rather than onto the intent, which carries only the extras bundle. Callers set the public fields
 * directly or through the chaining setters, then call launch, which reads every field at call
 * time. A target equal to AppStrings.VALUE_2 is started through the deferred path with extra
 * flags, and any other target is started immediately.
 */
package app.launch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher as Analytics
import app.config.DebugFlags
import app.device.DeviceChecks
import app.intent.tracking.IntentIdTracker
import app.state.ComponentHolder
import strings.codec.StringDecoder as ByteDecoder
import app.ui.compose.ComposeActivity
import app.util.ActionUtils

/**
 * Fluent builder for launching activities with metadata forwarding.
 */
class ActivityLauncher(
    @JvmField val context: Context,
    @JvmField val fragment: Fragment
) {
    @JvmField var enabled: Boolean = false
    @JvmField var visible: Boolean = true
    @JvmField var sortOrder: Int = 0
    @JvmField var sortKey: Int = 17
    @JvmField var position: Int = 0
    @JvmField var count: Int = 0
    @JvmField var tabIndex: Int = 0
    /**
     * Only true has an effect: launch then writes a REUSE_TASK entry, and false writes nothing.
     */
    @JvmField var reuseTask: Boolean = false
    /**
     * Only positive values matter: launch records a HAS_FLAGS marker, not the number itself.
     */
    @JvmField var flags: Int = 0
    @JvmField var target: String = ""
    /**
     * Copied onto the intent only when non-null and non-empty.
     */
    @JvmField var extras: Bundle? = null

    fun setTarget(target: String): ActivityLauncher {
        this.target = target
        return this
    }

    /**
     * The parameter order differs from the field order; for example, setRange(3, 1, 0, 10) sets
     * position 3, tabIndex 1, sortOrder 0 and count 10.
     */
    fun setRange(position: Int, tabIndex: Int, sortOrder: Int, count: Int): ActivityLauncher {
        this.position = position
        this.tabIndex = tabIndex
        this.sortOrder = sortOrder
        this.count = count
        return this
    }

    fun launch() {
        val intent = Intent(context, ComposeActivity::class.java)
        // Creates the shared holder on first use, which the non-null assertion below relies on.
        if (ComponentHolder.instance == null) {
            ComponentHolder.instance = ComponentHolder(null)
        }
        val holder = ComponentHolder.instance!!
        // Reads target once, so the routing choice and the analytics label both use the same
        // value.
        val payload = target

        holder.put(IntentKeys.FRAGMENT, fragment)
        if (reuseTask) {
            holder.put(IntentKeys.REUSE_TASK, true)
        }
        holder.put(IntentKeys.TARGET, payload)
        holder.put(IntentKeys.ENABLED, enabled)
        holder.put(IntentKeys.VISIBLE, visible)
        // Both offsets are always stored as 0, whatever the builder holds.
        holder.put(IntentKeys.OFFSET_X, 0)
        holder.put(IntentKeys.OFFSET_Y, 0)
        holder.put(IntentKeys.SORT_KEY, sortKey)
        holder.put(IntentKeys.POSITION, position)
        holder.put(IntentKeys.SORT_ORDER, sortOrder)
        holder.put(IntentKeys.TAB_INDEX, tabIndex)
        holder.put(IntentKeys.COUNT, count)

        // A flags value of zero or below adds no marker.
        if (flags > 0) {
            holder.put(IntentKeys.HAS_FLAGS, true)
        }
        val payloadExtras = extras
        if (payloadExtras != null && !payloadExtras.isEmpty) {
            intent.putExtras(payloadExtras)
        }

        // This comparison alone decides between the deferred and the immediate start.
        if (payload == AppStrings.VALUE_2) {
            // The device and SDK check gates only the flag inside this block.
            if (DeviceChecks.isKnownDevice()) {
                val sdk = DeviceChecks.sdkVersion()
                if (sdk >= 11) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                }
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            // assignId is called before the start in both branches.
            IntentIdTracker.instance.assignId(intent)
            DebugFlags.schedulerLazy.startDeferred(context, intent)
        } else {
            IntentIdTracker.instance.assignId(intent)
            DebugFlags.schedulerLazy.startNow(context, intent)
        }

        // An empty target falls back to a decoded constant label.
        val label = if (!payload.isNullOrEmpty()) payload else ByteDecoder.decode(byteArrayOf(), 163)

        // Each byte is chained with the one before it, the first one with a fixed key.
        val event = ByteDecoder.decode(byteArrayOf(), 16)

        val metadataKey = ByteDecoder.decode(byteArrayOf(), 54)
        // The event carries a single metadata pair of the key and the label, converted to a map
        // for dispatchEvent.
        val analyticsMetadata = arrayOf(Pair(metadataKey, label))
        Analytics.dispatchEvent(event, ActionUtils.toMap(analyticsMetadata))
    }
}
