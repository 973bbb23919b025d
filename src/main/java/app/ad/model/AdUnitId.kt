/*
 * Wraps an ad unit id string as its own type.
 */
package app.ad.model

data class AdUnitId(val value: String)
