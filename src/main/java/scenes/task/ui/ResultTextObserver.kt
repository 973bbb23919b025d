/*
 * When a pending result holds true, appends decoded text pieces to the task title; false or null
 * values leave the title as it is.
 */
package scenes.task.ui

import androidx.lifecycle.Observer
import app.ad.feed.SceneTaskBinding
import app.model.Result2
import strings.codec.StringDecoder as CheckedCalls
import strings.codec.StringDecoder as StringCipher
import java.nio.charset.Charset

class ResultTextObserver<T>(
    private val fragment: ScenesTaskFragment
) : Observer<Any?> {

    override fun onChanged(index: Any?) {
        val realData = (index as Result2<*>).value
        // Comparing with true makes both null and false count as failure.
        val isSuccess = (realData as Boolean?) == true
        if (isSuccess) {
            val titleView = (fragment.binding as SceneTaskBinding).tvTitle
            val builder = CheckedCalls.textBuilder(byteArrayOf(), 220, titleView)
            // Each byte is XOR-chained with its predecessor; the first one with a fixed key.
            val charset: Charset = Charsets.UTF_8
            val withHead = builder.append(CheckedCalls.decode(byteArrayOf(), 239))
                .append(StringCipher.decode(byteArrayOf(), 235))
            // The title is replaced in one assignment, only after all three decoded pieces are
            // appended.
            titleView.text = withHead.append(CheckedCalls.decode(byteArrayOf(), 28)).toString()
        }
    }

}
