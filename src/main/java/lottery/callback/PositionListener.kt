package lottery.callback

/** Told which stage of the lottery's stage list was tapped. */
fun interface PositionListener {
    fun onPosition(position: Int)
}
