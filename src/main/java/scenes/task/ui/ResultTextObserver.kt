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
        val isSuccess = (realData as Boolean?) == true
        if (isSuccess) {
            val titleView = (fragment.binding as SceneTaskBinding).tvTitle
            val builder = CheckedCalls.textBuilder(byteArrayOf(), 220, titleView)
            // Each byte is XOR-chained with its predecessor; the first one with a fixed key.
            val headBytes = byteArrayOf()
            for (i in 23 downTo 1) {
                headBytes[i] = (headBytes[i].toInt() xor headBytes[i - 1].toInt()).toByte()
            }
            headBytes[0] = (headBytes[0].toInt() xor 239).toByte()
            val charset: Charset = Charsets.UTF_8
            val withHead = builder.append(String(headBytes, charset))
                .append(StringCipher.decode(byteArrayOf(), 235))
            val tailBytes = byteArrayOf()
            for (i in 29 downTo 1) {
                tailBytes[i] = (tailBytes[i].toInt() xor tailBytes[i - 1].toInt()).toByte()
            }
            tailBytes[0] = (tailBytes[0].toInt() xor 28).toByte()
            titleView.text = withHead.append(String(tailBytes, charset)).toString()
        }
    }

}
