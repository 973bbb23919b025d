/*
 * Loads the award score settings from the network once, caches them, and picks the odds provider
 * for the current source mode. If the cached score is nonzero, loadScore returns it at once.
 * Otherwise it requests an AwardRecord through requestClient and handles the result on the main
 * thread. There it parses score, limit and threshold, sets scale from the matched Decimal,
 * publishes the score to scoreBox and calls onResult. A null record or a request error falls back
 * to defaultScore, and selectOdds either copies oddsProvider into currentOdds or clears it.
 */
package app.award.ui.presenter

import app.anim.fly.SourceSettings
import app.di.AppComponentHolder
import app.common.net.http.HttpClient
import app.common.log.Logger.AdViewRegistry
import app.common.log.Logger
import app.network.parse.GsonResponseParser
import strings.codec.StringDecoder
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.lifecycle.MutableLiveData as MutableBox
import strings.codec.StringDecoder as TextDecoder

class AwardPresenter() {
    var defaultScore: Float = 0f
    var oddsProvider: OddsProvider? = null
    var currentOdds: OddsProvider? = null
    /**
     * Set only by applyScale: Decimal ordinals 0, 1, 2 and 3 give 0, 10, 100 and 1000.
     */
    var scale: Float = 0f
    /**
     * Zero means not yet loaded, so if defaultScore is 0, a fallback leaves it at 0 and the next
     * loadScore requests again.
     */
    var score = 0f
    /**
     * When this is null, loadScore sends no request and never calls onResult.
     */
    var requestClient: CompositeDisposable? = CompositeDisposable()
    val scoreBox: MutableBox<Float> = MutableBox()
    val gson: Gson = AppComponentHolder.baseAppComponent.gson()
    var limit: Float = 100f
    var threshold: Float = 100f
    var precision: Decimal = Decimal.THREE_DECIMAL

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 49)
        }

        private fun applyScale(inst: AwardPresenter, decimal: Decimal) {
            // Any ordinal above 3 throws NoWhenBranchMatchedException.
            inst.scale = when (decimal.ordinal) {
                0 -> 0f
                1 -> 10f
                2 -> 100f
                3 -> 1000f
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }


    /**
    * 选择赔率：按来源设置的模式序号决定
    * - 序号 0~4 → 使用 oddsProvider
    * - 序号 5 → 清空候选赔率
    */
    fun selectOdds(): OddsProvider? {
        // A mode ordinal outside 0..5 leaves currentOdds as it was after the previous call.
        when (SourceSettings.getModel().ordinal) {
            0, 1, 2, 3, 4 -> currentOdds = oddsProvider
            5 -> currentOdds = null
        }
        return currentOdds
    }

    val logger: Logger
        get() = AdViewRegistry.getLogger(TextDecoder.decode(byteArrayOf(), 50))

    /**
     * 拉取积分配置；解析失败时回退到当前值
     */
    fun loadScore(onResult: (Float) -> Unit) {
        // 单次拉取后若已有缓存则直接回调
        if (this.score != 0f) {
            onResult(this.score)
            return
        }
        val disposables = requestClient
        if (disposables != null) {
            val url = StringDecoder.decode(byteArrayOf(), 57)
            val request = HttpClient.getInstance().newRequest(url)
                .toObservable(GsonResponseParser(url, AwardRecord::class.java))
            // Results are observed on the main thread, which LiveData requires for setting
            // scoreBox.value.
            disposables.add(request.observeOn(AndroidSchedulers.mainThread()).subscribe(
                { record ->
                    if (record != null) {
                        /**
                         * Null text takes defaultScore without logging, while non-numeric text
                         * throws NumberFormatException, is logged, and also takes defaultScore.
                         */
                        this.score = try {
                            record.scoreText?.toFloat() ?: defaultScore
                        } catch (e: Exception) {
                            logger.debug(StringDecoder.decode(byteArrayOf(), 181) + e.message)
                            defaultScore
                        }
                        /**
                         * A null or unmatched decimalUnit falls back to THREE_DECIMAL before the
                         * scale is derived.
                         */
                        val targetPrecision = Decimal.values().firstOrNull { it.unit == record.decimalUnit } ?: Decimal.THREE_DECIMAL
                        applyScale(this, targetPrecision)
                        /**
                         * Limit and threshold keep their previous values when their text is null
                         * or not a number.
                         */
                        this.limit = try {
                            record.limitText?.toFloat() ?: this.limit
                        } catch (e: Exception) {
                            logger.debug(TextDecoder.decode(byteArrayOf(), 0) + e.message)
                            this.limit
                        }
                        this.threshold = try {
                            record.thresholdText?.toFloat() ?: this.threshold
                        } catch (e: Exception) {
                            logger.debug(StringDecoder.decode(byteArrayOf(), 105) + e.message)
                            this.threshold
                        }
                        scoreBox.value = this.score
                        logger.debug(TextDecoder.decode(byteArrayOf(), 54) + this.score)
                        onResult(this.score)
                        return@subscribe
                    }
                    // With a null record only score changes, and scoreBox, scale, limit and
                    // threshold stay as they were.
                    score = defaultScore
                    onResult(this.score)
                },
                { e ->
                    logger.error(StringDecoder.decode(byteArrayOf(), 204) + e.message)
                    score = defaultScore
                    onResult(this.score)
                }
            ))
        }
    }
}
