/*
 * Shows a dialog that displays the count given at creation, with one label character enlarged, and
 * runs a four-tick timer while its view exists. newInstance writes the count into the arguments
 * Bundle. onActivityCreated reads it back, starts the timer into the CompositeDisposable field,
 * wires both close controls and builds the label. onDestroyView disposes that field.
 */
package ad.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.bootstrap.AppProxy
import app.libcommon.core.ad.R
import app.libcommon.core.ad.databinding.LotteryRedPacketBinding
import app.storage.kv.AppLog
import strings.codec.StringDecoder as EncodedStrings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import strings.codec.StringDecoder

class LotteryRedPacketFragment : BaseBindingDialog<LotteryRedPacketBinding>() {

    companion object {
        init {
            EncodedStrings.decode(byteArrayOf(), 16)
            EncodedStrings.decode(byteArrayOf(), 94)
        }

        /**
         * The key written here is produced by the same decodeString call that onActivityCreated
         * reads with, so both must change together or the read falls back to 5.
         */
        fun newInstance(count: Int): LotteryRedPacketFragment {
            return LotteryRedPacketFragment().apply {
                arguments = Bundle().apply {
                    putInt(StringDecoder.decodeString(byteArrayOf(), 63), count)
                }
            }
        }
    }

    private var disposable: CompositeDisposable? = null

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): LotteryRedPacketBinding {
        return DataBindingUtil.inflate(layoutInflater, R.layout.libcommon_fragment_lottery_red_packet, container, false)
    }

    private var count = 5
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppLog.instance.log()
        count = arguments?.getInt(StringDecoder.decodeString(byteArrayOf(), 63), 5) ?: 5
        disposable = disposable ?: CompositeDisposable()
        // This emits 0, 1, 2 and 3, starting immediately and one second apart, then completes.
        // Each value is delivered on the main thread to a PopDownFragment built with this fragment
        // and 4.
        disposable?.add(Observable.interval(0, 1, TimeUnit.SECONDS).take(4)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = PopDownFragment(this, 4)))

        binding.btnClose.setOnClickListener(RedPacketCloseClickListener(this))
        binding.closeX.setOnClickListener(RedPacketCloseXClickListener(this))


        // For a count of 5 the text is the decoded prefix followed by "5". The extra suffix is
        // appended only when AdSettings reports not enabled.
        var str = "${EncodedStrings.decode(byteArrayOf(), 218)}$count"
        if (!AppProxy.AdSettings.isEnabled()) {
            str += StringDecoder.decodeString(byteArrayOf(), 230)
        }
        val spannableString = SpannableString(str)
        // If the marker does not occur, indexOf is -1 and the span below covers index 0 to 1.
        val indexOf = spannableString.indexOf(EncodedStrings.decode(byteArrayOf(), 181))
        // enlarge the single character that follows the marker
        spannableString.setSpan(AbsoluteSizeSpan(54, true), indexOf + 1, indexOf + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvCount.text = spannableString
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        // Clearing the field makes the next onActivityCreated build a fresh CompositeDisposable,
        // because a disposed composite would dispose any new timer added to it at once.
        disposable = null
    }


}
