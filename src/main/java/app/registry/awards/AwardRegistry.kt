/*
 * Builds two lazily created WeightedPicker collections, one of game award types and one of decoded
 * text entries, each entry added with an integer weight.
 */
package app.registry.awards

import app.bootstrap.WeightedPicker
import strings.codec.StringDecoder as ByteStringDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import strings.codec.StringDecoder

class AwardRegistry {

    // Lazy init, only compute on first use
    val awards by lazy {
        // Weights are 20 for the red packet and 40 each for the gift bag and gold, a total of 100.
        // The gift bag and gold each carry twice the red packet's weight.
        WeightedPicker<GameAwardType>().apply {
            add(WeightedPicker.WeightedItem(GameAwardType.REDPACKET), 20)
            add(WeightedPicker.WeightedItem(GameAwardType.GIFTBAG), 40)
            add(WeightedPicker.WeightedItem(GameAwardType.GOLD), 40)
        }
    }

    // Also computed on first use
    val texts by lazy {
        // The five text weights are 10, 10, 20, 20 and 70, a total of 130. The last entry alone
        // carries 70 of them.
        WeightedPicker<String>().apply {
            add(WeightedPicker.WeightedItem(ByteStringDecoder.decode(byteArrayOf(), 158)), 10)
            add(WeightedPicker.WeightedItem(ByteStringDecoder.decode(byteArrayOf(), 15)), 10)
            add(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 128)), 20)
            add(WeightedPicker.WeightedItem(ByteStringDecoder.decode(byteArrayOf(), 73)), 20)
            add(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 69)), 70)
        }
    }
}
