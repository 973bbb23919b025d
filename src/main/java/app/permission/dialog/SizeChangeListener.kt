package app.permission.dialog

/**
 * Callback receiving a width and a height.
 */
interface SizeChangeListener {

    fun onSizeChanged(width: Int, height: Int)
}
