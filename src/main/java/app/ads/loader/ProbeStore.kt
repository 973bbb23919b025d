package app.ads.loader

import app.common.lib.core.data.db.ApiHolder
import kotlinx.coroutines.rx3.await

/*
 * The probe's counters in the app's counter store (ApiHolder), under its labels as the ad gates keep theirs
 * (app.ads.sdk.policy.report.ComponentHolder.BaseStore): the retries under the second label, the last time under
 * the third and the session counter's key is the fourth.
 */

/** The retries left (0 when none are kept). */
suspend fun ProbeLabels.fetchRetries(): Int =
    if (secondaryLabel.isEmpty()) 0 else ApiHolder.getInt(secondaryLabel, 0)

/** Keeps [retries] as the retries left. */
suspend fun ProbeLabels.pause(retries: Int) {
    if (secondaryLabel.isNotEmpty()) ApiHolder.setInt(secondaryLabel, retries)
}

/** The key of the session counter. */
val ProbeLabels.counterKey: String?
    get() = quaternaryLabel

/** When the probe last ran (ms; 0 when never). */
suspend fun ProbeLabels.fetchTimestamp(): Long =
    if (tertiaryLabel.isEmpty()) 0L else ApiHolder.service().getLongAsync(tertiaryLabel, 0L).await()

/** Keeps [time] as when the probe last ran. */
suspend fun ProbeLabels.saveTimestamp(time: Long) {
    if (tertiaryLabel.isNotEmpty()) ApiHolder.service().setLongAsync(tertiaryLabel, time).await()
}

/** The probe's interval in seconds, as text: its settings' timeout. */
val ProbeSettings.intervalSeconds: String
    get() = timeoutSeconds().toString()
