/*
 * Wraps a single mutable integer result, which starts at zero.
 */
package app.model.state

data class ResultHolder(
    var result:Int = 0
)
