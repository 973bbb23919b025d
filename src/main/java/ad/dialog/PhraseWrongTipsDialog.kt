/*
 * Shows a dialog pinned to the top of the screen. It hides its close icon, runs a four-tick
 * countdown through CountdownUpdater2, reports events through ListenerDispatcher and loads an ad
 * into its container. The close icon and the close view each report an event and then dismiss the
 * dialog. The countdown subscription is kept in countdownDisposable from onActivityCreated until
 * onDestroyView.
 */
package ad.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder as ByteStringDecoder
import app.lib.common.core.R
import ad.listener.AdLoader
import app.lib.common.core.databinding.PhraseWrongTipsBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import strings.codec.StringDecoder

class PhraseWrongTipsDialog : BaseBindingDialog<PhraseWrongTipsBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PhraseWrongTipsBinding {
        // Inflated without attaching to the container, which is how the base dialog receives its
        // binding.
        return DataBindingUtil.inflate<PhraseWrongTipsBinding>(inflater, R.layout.libcommon_fragment_phrase_wrong_tips_dialog, container, false, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 初始隐藏关闭图标
        (binding as PhraseWrongTipsBinding).closeIcon.visibility = View.GONE

        // 启动倒计时动作
        if (countdownDisposable == null) countdownDisposable = CompositeDisposable()
        // interval(0, 1s) emits 0 at once and then one value per second, and take(4) stops after
        // ticks 0 to 3, matching the 4 passed to the updater. Ticks are produced on the io
        // scheduler but delivered on the main thread.
        countdownDisposable?.add(
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = CountdownUpdater2(this, 4L)  // 每秒动作
                )
        )

        ListenerDispatcher.dispatchEvent(
            StringDecoder.decode(byteArrayOf(), 44),
            mapOf(StringDecoder.decode(byteArrayOf(), 99) to ByteStringDecoder.decode(byteArrayOf(), 15))
        )

        // The ad result arrives through the callback, and only a status whose ordinal is 3 sends
        // the extra event.
        AdLoader.loadAd(StringDecoder.decode(byteArrayOf(), 10), (binding as PhraseWrongTipsBinding).adContainer, this, callback = { status: AdStatus ->
            if (status.ordinal == 3) {
                ListenerDispatcher.dispatchEvent(
                    StringDecoder.decode(byteArrayOf(), 221),
                    mapOf(ByteStringDecoder.decode(byteArrayOf(), 62) to ByteStringDecoder.decode(byteArrayOf(), 105))
                )
            }
        })


        (binding as PhraseWrongTipsBinding).closeIcon.setOnClickListener {
            ListenerDispatcher.dispatchEvent(
                StringDecoder.decode(byteArrayOf(), 32),
                mapOf(StringDecoder.decode(byteArrayOf(), 121) to StringDecoder.decode(byteArrayOf(), 197))
            )
            // Dismiss is called with the negative-button code first, then
            // dismissAllowingStateLoss, the same order as the close view uses.
            dismiss(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }

        (binding as PhraseWrongTipsBinding).closeView.setOnClickListener {
            ListenerDispatcher.dispatchEvent(
                StringDecoder.decode(byteArrayOf(), 91),
                mapOf(StringDecoder.decode(byteArrayOf(), 21) to ByteStringDecoder.decode(byteArrayOf(), 197))
            )
            dismiss(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops any ticks that are still pending from reaching the destroyed view.
        // Setting the field to null lets the next onActivityCreated build a fresh container.
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    @JvmField
    var countdownDisposable: CompositeDisposable? = null

    override fun onStart() {
        super.onStart()
        // The window exists by onStart; if the dialog or window is null, the gravity is left
        // unchanged.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    companion object {
        init {
            // The decoded value is discarded, so the call only runs once when the companion is
            // initialized.
            ByteStringDecoder.decode(byteArrayOf(), 218)
        }
    }
}
