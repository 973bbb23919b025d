/*
 * Shows a reward amount passed in through newInstance, with the part from a looked-up marker
 * onward drawn at a fixed size. It wires the buttons and a layout listener to helper classes that
 * receive this dialog, and loads an ad into adContainer. It also starts a short countdown on the
 * main thread. countdownDisposable links onActivityCreated, which creates and fills it, to
 * onDestroyView, which disposes it and clears it.
 */
package ad.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.anim.fly.LottieOverlay
import ad.databinding.LibcommonFragmentGiftBigDialogBinding
import ad.listener.AdLoader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import monitor.net.NetObserver

class GiftBigDialog:BaseBindingDialog<LibcommonFragmentGiftBigDialogBinding>() {
    /**
     * Filled from the arguments in onActivityCreated, falling back to 0 when the key is absent.
     */
    private var gold=0f

    val bindingImpl by lazy {
        LottieOverlay()
    }

    private var countdownDisposable: CompositeDisposable? = null

    companion object Factory {
        fun newInstance(gold: Float): GiftBigDialog {
            val args: Bundle = Bundle().apply {
                // The key must match the one read back in onActivityCreated, which uses the same
                // call and arguments.
                putFloat(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 69), gold)
            }
            val witness = GiftBigDialog()
            witness.arguments = args
            return witness
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): LibcommonFragmentGiftBigDialogBinding {
        return LibcommonFragmentGiftBigDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        NetObserver.tag(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 162))
        // Stores this fragment under the view-tree lifecycle owner id, so a lookup of the
        // lifecycle owner from goldView finds this dialog.
        binding.goldView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner,this)
        gold=arguments?.getFloat(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 69),0f)?:0f
        // A gold value of 5 gives "+5.0元", because a Float is printed with its decimal part.
        val text=SpannableString("+${gold}元")
        val fIndex=text.indexOf(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 108))
        // Everything from fIndex to the end is drawn at 20 dp, since the second argument makes the
        // size density-independent.
        text.setSpan(AbsoluteSizeSpan(20,true),fIndex,text.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.goldText.text=text
        binding.dismissButton.setOnClickListener(DismissClickListener(this))
        binding.confirmButton.setOnClickListener(ConfirmClickListener(this))
        binding.confirmButton.addOnLayoutChangeListener(AdBaseLoader(this))

        AdLoader.loadAd(
            adId = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 190),
            adContainer = binding.adContainer,
            owner = this,
            clickTarget = ClickTarget(this)
        )
        binding.goldView.setGoldNum(gold)

        // A container is created again after onDestroyView has cleared it, so a recreated view
        // gets a fresh countdown. The interval fires its first tick at once and emits 0, 1, 2 and
        // 3 to the updater, which is built with a count of 4.
        if (countdownDisposable==null){
            countdownDisposable= CompositeDisposable()
        }
        // Ticks once per second for four seconds
        countdownDisposable?.add(
            Observable
                .interval(0,1,TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CountdownTextUpdater(this,4))
        )

    }

    override fun onStart() {
        super.onStart()
        // Pins the dialog to the top of the screen after the base class has set the dim amount.
        dialog?.window?.attributes?.gravity=Gravity.TOP
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so the updater no longer touches the views being torn down. The
        // field is cleared because a disposed CompositeDisposable would immediately dispose
        // anything added to it later.
        countdownDisposable?.dispose()
        countdownDisposable=null
    }
}
