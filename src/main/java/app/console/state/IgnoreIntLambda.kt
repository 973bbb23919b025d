package app.console.state

// Takes an Int and discards it.
object IgnoreIntLambda : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        ((value as Number).toInt())
    }
}
