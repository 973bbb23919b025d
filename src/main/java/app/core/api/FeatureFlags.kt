/*
 * Answers four separate yes-or-no questions about an integer flag identifier.
 */
package app.core.api

interface  FeatureFlags {

    fun isEnabled(flag: Int): Boolean
    fun isVisible(flag: Int): Boolean
    fun isAllowed(flag: Int): Boolean
    fun isSupported(flag: Int): Boolean
}
