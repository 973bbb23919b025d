/*
 * Pairs a fixed title and a mutable selected flag with a no-argument callback.
 */
package app.model.state

data class TitledSelection(
    val title:String,
    var selected:Boolean,
    var choices:() -> Unit
)
