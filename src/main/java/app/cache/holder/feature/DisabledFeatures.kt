/*
 * Implements FeatureFlags by answering false to the enabled, visible, allowed and supported
 * checks, whatever number is passed.
 */
package app.cache.holder.feature

import app.core.api.FeatureFlags

class DisabledFeatures : FeatureFlags {

    override fun isEnabled(feature: Int): Boolean = false

    override fun isVisible(feature: Int): Boolean = false

    override fun isAllowed(feature: Int): Boolean = false

    override fun isSupported(size: Int): Boolean = false

}
