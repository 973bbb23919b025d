package app.startup.tasks

import app.ad.model.AdResult
import app.bootstrap.ListenerDispatcher
import app.crash.report.Logger
import app.model.Consumer
import app.popup.flow.step.FlowStep
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder
import rx.fp.fp.Atlw

class EventConsumer<T>(val owner: Atlw, val step: FlowStep) : Consumer {
    override fun accept(t: Any?) {
        val result = t as AdResult
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 76), TextDecoder.decode(byteArrayOf(), 100) + result)
        // Event names below are XOR-chained bytes
        when (result.status.ordinal) {
            3 -> {
                val key = byteArrayOf()
                for (i in 36 downTo 1) {
                    key[i] = (key[i].toInt() xor key[i - 1].toInt()).toByte()
                }
                key[0] = (92 xor key[0].toInt()).toByte()
                ListenerDispatcher.dispatchEvent(String(key, Charsets.UTF_8), owner.buildParams(step))
                destroyIfNeeded()
            }
            4 -> {
                val key = byteArrayOf()
                for (i in 37 downTo 1) {
                    key[i] = (key[i].toInt() xor key[i - 1].toInt()).toByte()
                }
                key[0] = (165 xor key[0].toInt()).toByte()
                ListenerDispatcher.dispatchEvent(String(key, Charsets.UTF_8), owner.buildParams(step))
                owner.showing.set(false)
            }
            6 -> owner.finish()
            7 -> {
                val key = byteArrayOf()
                for (i in 36 downTo 1) {
                    key[i] = (key[i].toInt() xor key[i - 1].toInt()).toByte()
                }
                key[0] = (245 xor key[0].toInt()).toByte()
                ListenerDispatcher.dispatchEvent(String(key, Charsets.UTF_8), owner.buildParams(step))
                owner.finish()
            }
        }
    }

    private fun destroyIfNeeded() {
        owner.job?.let { it.cancel() }
        owner.job = null
    }
}
