package app.bootstrap

/** Logs that the proxy's time key is stored. */
object SaveCompleteCallback : () -> Unit {
    override fun invoke() {
        AppProxy.logger().i("time key stored")
    }
}
