package app.lottery.ads.config

data class AdConfig(
    var enabled: Boolean = true,
    var dailyLimit: Int = 30,
    var hourlyLimit: Int = 30,
    var timestamp: Long = System.currentTimeMillis(),
    var rules: List<AdRule>
) {
    data class AdRule(
        var slot: Int,
        var weight: Int,
        var count: Int,
        var enabled: Boolean
    )
}
