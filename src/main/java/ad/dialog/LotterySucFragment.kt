/*
 * Shows a dialog with the gold amount given at creation, both as a styled label and through
 * redPacketView, and runs a four-tick timer while its view exists. newInstance writes the amount
 * into arguments. onActivityCreated reads it under the same decoded key, builds the label, wires
 * the close controls and starts the timer. onDestroyView disposes it.
 */
package ad.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.libcommon.core.ad.R
import app.libcommon.core.ad.databinding.LotterySucBinding
import app.storage.kv.AppLog
import strings.codec.StringDecoder as EncodedStrings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import strings.codec.StringDecoder

class LotterySucFragment : BaseBindingDialog<LotterySucBinding>() {

    companion object {
        init {
            StringDecoder.decodeString(byteArrayOf(), 112)
            EncodedStrings.decode(byteArrayOf(), 234)
        }

        /**
         * The Bundle key here and the one read in onActivityCreated come from the same decode
         * call. If they diverge, the amount reads back as 0f.
         */
        fun newInstance(gold: Float): LotterySucFragment {
            return LotterySucFragment().apply {
                arguments = Bundle().apply { putFloat(EncodedStrings.decode(byteArrayOf(), 108), gold) }
            }
        }
    }

    private var disposable: CompositeDisposable? = null

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): LotterySucBinding {
        return DataBindingUtil.inflate(layoutInflater, R.layout.libcommon_fragment_lottery_red_packet_suc, container, false)
    }

    private var gold = 0f
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This tags redPacketView with this fragment under the id used by androidx view-tree
        // lifecycle-owner lookups, so code resolving an owner from that view finds this dialog.
        binding.redPacketView.setTag(R.id.view_tree_lifecycle_owner, this)
        AppLog.instance.log()
        gold = arguments?.getFloat(EncodedStrings.decode(byteArrayOf(), 108), 0f) ?: 0f
        // The float is appended with its default toString, so 2f gives "+2.0元" and 1.5f gives
        // "+1.5元".
        val siliver = buildString {
            append("+")
            append(gold)
            append('元')
        }
        val spannableString = SpannableString(siliver.toString())
        val indexOf = spannableString.indexOf(StringDecoder.decodeString(byteArrayOf(), 126))
        // Everything from the first occurrence of the decoded marker through the end of the text
        // is drawn at 20dip.
        spannableString.setSpan(AbsoluteSizeSpan(20, true), indexOf, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvGold.text = spannableString

        binding.btnClose.setOnClickListener(DialogDismissClickListener(this))
        binding.closeX.setOnClickListener(SecondDialogDismissClickListener(this))
        binding.redPacketView.setGoldNum(gold)

        // An existing composite is reused. onDestroyView nulls it so a recreated view gets a new
        // one, since a disposed composite disposes whatever is added later.
        disposable = disposable ?: CompositeDisposable()
        // This emits 0 to 3 once per second from time zero, delivered on the main thread to a
        // CountdownVisibilityAction built with this fragment and 4.
        disposable?.add(Observable.interval(0, 1, TimeUnit.SECONDS).take(4)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = CountdownVisibilityAction(this, 4)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        disposable = null
    }


}
