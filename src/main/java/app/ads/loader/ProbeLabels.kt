/*
 * Exposes NetworkProbe's four label strings to PollingMonitor, copied once when each instance is
 * constructed.
 */
package app.ads.loader

import app.ads.report.PollingMonitor

class ProbeLabels : PollingMonitor.Labels() {
    override val primaryLabel = NetworkProbe.primaryLabel
    override val secondaryLabel = NetworkProbe.secondaryLabel
    override val tertiaryLabel = NetworkProbe.tertiaryLabel
    override val quaternaryLabel = NetworkProbe.quaternaryLabel
}
