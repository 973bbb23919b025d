/*
 * Reads the prefetch limit and label from the session's remote config, falling back to 50 and an
 * empty label.
 */
package app.ads.report

import app.auth.session.refresh.SessionManager

internal class PrefetchConfig : PrefetchSpec.BaseConfig() {

    override fun getLimit(): Int {
        return SessionManager.instance.session?.remoteConfig?.limitValue ?: 50
    }

    override fun getLabel(): String {
        return SessionManager.instance.session?.remoteConfig?.labelText ?: ""
    }
}
