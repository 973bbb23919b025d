package ad.dialog

import android.view.View

// Shows the remaining seconds and reveals the view on the last tick
class ValueEmitter(private val witness: PhraseWrongTipsDialog,private val count:Long):(Long)->Unit {
    override fun invoke(tick: Long) {
        witness.binding.countdownText.text=(count-tick-1).toString()
        if (tick==count-1){
            witness.binding.countdownText.text=""
            witness.binding.countdownView.visibility=View.VISIBLE
        }
    }

}
