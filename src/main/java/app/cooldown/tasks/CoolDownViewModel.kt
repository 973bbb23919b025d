/*
 * Starts progress at a random value and, on each read of taskData, builds a group of three scene
 * callbacks; each waits 700 ms, then lowers progress by a fixed fraction of the value read when
 * the group was built.
 */
package app.cooldown.tasks

import androidx.lifecycle.MutableLiveData
import app.config2.EntryGroup
import app.config2.SceneCallback
import strings.codec.StringDecoder
import kotlinx.coroutines.delay
import ui.binding.base.BaseViewModel

class CoolDownViewModel : BaseViewModel() {
    val progress = MutableLiveData<Int>()

    init {
        // The range is inclusive, so the start is any integer from 24 to 48.
        progress.value = (24..48).random()
    }

    val taskData: EntryGroup get() {
        // This is a snapshot, so 40 yields 38, 36 and 34 whatever order the callbacks run in; a
        // null value counts as 0.
        val currentTemperature = progress.value ?: 0
        val taskList = mutableListOf<SceneCallback>()
        System.currentTimeMillis()
        val sce1 = SceneCallback(StringDecoder.decode(byteArrayOf(), 81)) {
            delay(700)
            // toInt truncates, so 30 × 0.95 = 28.5 becomes 28.
            progress.value = (currentTemperature * 0.95f).toInt()
            true
        }
        taskList.add(sce1)

        val sce2 = SceneCallback(StringDecoder.decode(byteArrayOf(), 67)) {
            delay(700)
            progress.value = (currentTemperature * 0.9f).toInt()
            true
        }
        taskList.add(sce2)
        val sce3 = SceneCallback(StringDecoder.decode(byteArrayOf(), 77)) {
            delay(700)
            progress.value = (currentTemperature * 0.85f).toInt()
            true
        }
        taskList.add(sce3)

        return EntryGroup(StringDecoder.decode(byteArrayOf(), 24), "", taskList)
    }
}
