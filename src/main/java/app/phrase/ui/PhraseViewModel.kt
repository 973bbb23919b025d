/*
 * Holds page layout, selection, result and status values as LiveData, and reacts to reward dialog
 * callbacks. Two coroutine blocks are launched at construction. onReward sets a status flag for
 * positive rewards, pauses, then, if enabled, relaunches one of those blocks and bumps a finish
 * counter. findMatchingItem searches the current layout's extras for the slot tagged with its
 * title.
 */
package app.phrase.ui

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.di.AppComponentHolder
import app.ui.base2.BaseViewModel
import app.cache.entry.EntryKey
import app.cache.entry.PageEntry
import app.cache.entry.PageLayout
import app.cache.entry.PageSlot
import app.reward.ui.RewardDialog
import app.reward.ui.RewardRepository
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteStringDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay
import strings.codec.StringDecoder

class PhraseViewModel : BaseViewModel(), RewardDialog.RewardListener {
    val repository by lazy { RewardRepository() }

    val phrases: MutableLiveData<PageLayout> = MutableLiveData()

    val selectedPhrases: MutableLiveData<EntryKey> = MutableLiveData()
    val results: MutableLiveData<PageEntry> = MutableLiveData()

    /**
     * Volatile makes a write from another thread visible here; onReward reads it both when logging
     * and again inside its coroutine.
     */
    @Volatile
    var isEnabled = false

    private var hasFinished = false

    /**
     * Set to 1 when a positive reward arrives while enabled, otherwise 2.
     */
    val stateFlags = MutableLiveData<Int>()
    val finishCount = MutableLiveData(0)

    companion object {
        const val defaultIndex = 0

        init {
            StringDecoder.decode(byteArrayOf(), 243)
        }
    }

    /**
     * The dialog is only built on the first read of value, and it registers this view model as its
     * listener at that point.
     */
    val lazyInitializer = lazy { RewardDialog().also { it.listener = this } }

    fun showToast(message: String?) {
        Toast.makeText(
            AppComponentHolder.baseAppComponent.context,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    init {
        launch(block = Analytics(this, null))
        launch(block = AppDatabase(this, null))
    }

    /**
     * Returns the first extra whose tag equals the layout title. It returns null when no layout is
     * set (after logging) or when nothing matches.
     */
    fun findMatchingItem(): PageSlot? {
        val phrases = this.phrases.value
        if (phrases != null) {
            return phrases.extras.find { it.tag == phrases.title }
        } else
            Log.i(
                ByteStringDecoder.decode(byteArrayOf(), 14),
                StringDecoder.decode(byteArrayOf(), 44)
            )
        return null

    }

    /**
     * Only builds and logs a message from the award value, closing time and type; no state
     * changes.
     */
    override fun onAwardResult(awardValue: Float, dialogClosedTime: Int, type: GameAwardType) {
        val tag = StringDecoder.decode(byteArrayOf(), 185)
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 123))
        builder.append(awardValue)
        // appends a decoded label followed by the closing time
        BuilderDecoder.appendDecoded(byteArrayOf(), 154, builder, dialogClosedTime)
        Log.i(tag, builder.append(ByteStringDecoder.decode(byteArrayOf(), 221)).append(type).toString())
    }

    override fun onReward(reward: Float) {
        Log.i(
            StringDecoder.decode(byteArrayOf(), 231),
            ByteStringDecoder.decode(byteArrayOf(), 163) + isEnabled + ByteStringDecoder.decode(byteArrayOf(), 97) + reward
        )
        launch {
        // A zero or negative reward skips both the flag update and the 300 ms pause.
        if (reward>0)
        {

                stateFlags.value = if (isEnabled)
                    1
                else
                    2
                delay(300)
        }
            // isEnabled is read after the pause, so a change during the delay counts. For example,
            // reward 5 while enabled gives stateFlags 1, then finishCount goes from 0 to 1.
            if (isEnabled) {
                this@PhraseViewModel.launch(block = AppDatabase(this@PhraseViewModel, null))
                finishCount.value = (finishCount.value ?: 0) + 1


            }
        }
    }
}
