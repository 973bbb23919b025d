/*
 * Supplies four integer values, read through SdkInfo, which extends this interface.
 */
package app.core.api

interface SizeProvider {
    fun slotOne(): Int
    fun slotTwo(): Int
    fun slotThree(): Int
    fun slotFour(): Int
}
