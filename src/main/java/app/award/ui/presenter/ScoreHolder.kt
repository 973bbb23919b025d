package app.award.ui.presenter

import app.module.lib.common.util.format.money.MoneyFormatter
import com.tencent.mmkv.MMKV

/**
 * The user's reward score and the threshold it is counted towards (the reward dialogs show while score is left
 * below the threshold). Kept in the key-value store; [load] reads it back.
 */
class ScoreHolder private constructor() {
    class Score(var score: Float, var threshold: Float)

    val scoreSubject = Score(0f, DEFAULT_THRESHOLD)

    private val store: MMKV by lazy { MMKV.defaultMMKV() }

    fun load(): Score {
        scoreSubject.score = store.decodeFloat(KEY_SCORE, 0f)
        scoreSubject.threshold = store.decodeFloat(KEY_THRESHOLD, DEFAULT_THRESHOLD)
        return scoreSubject
    }

    fun getScore(): Float = scoreSubject.score

    fun currentScore(): Float = load().score

    fun setScore(score: Float) {
        scoreSubject.score = score
        store.encode(KEY_SCORE, score)
        scoreLiveData.postValue(score)
    }

    /** The score as a box its writers set (ScoreUpdater): setting it sets the score. */
    fun scoreBox(): ScoreBox = ScoreBox(this)

    class ScoreBox(private val holder: ScoreHolder) {
        fun set(score: Float) = holder.setScore(score)
    }

    /** The score as it changes (the wallet's balance). */
    val scoreLiveData = androidx.lifecycle.MutableLiveData<Float>()

    companion object {
        private const val KEY_SCORE = "score_holder_score"
        private const val KEY_THRESHOLD = "score_holder_threshold"
        private const val DEFAULT_THRESHOLD = 100f

        private val holder by lazy { ScoreHolder() }

        @JvmStatic
        fun getInstance(): ScoreHolder = holder

        /** Formats score amounts for display (two decimals). */
        @JvmStatic
        fun getScoreFormatter(): MoneyFormatter = MoneyFormatter.getInstance()
    }
}
