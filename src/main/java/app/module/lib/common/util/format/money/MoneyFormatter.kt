package app.module.lib.common.util.format.money

import java.util.Locale

/** Formats an amount of money with two decimals. */
class MoneyFormatter private constructor() {
    fun format(amount: Float): String = String.format(Locale.getDefault(), "%.2f", amount)

    companion object {
        private val instance = MoneyFormatter()

        @JvmStatic
        fun getInstance(): MoneyFormatter = instance
    }
}
