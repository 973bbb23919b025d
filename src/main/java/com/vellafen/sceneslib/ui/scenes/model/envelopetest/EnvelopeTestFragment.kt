/*
 * Runs an envelope matching scene: it seeds five envelope entries, asks a match view model to
 * match each one, and shows that view model's list and progress in a recycler view and a
 * percentage label while a loading icon spins. Data flows one way: onSceneStart posts the list and
 * starts the matches, the envelopeList observer pushes each new list into the scene object and the
 * adapter, and the progressData observer stops the spinner once progress reaches 100. Clicking the
 * status of an entry whose state is negative restarts one match if the network observer last
 * reported a connection; otherwise it shows a toast.
 */
package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import lib.cleanup.base.binder.BaseItemBinder
import ui.binding.base.BaseViewModel
import app.model.Consumer as ValueCallback
import com.app.scenes.R
import com.app.scenes.bean.EnvelopeInfo
import com.app.scenes.databinding.ScenesFragmentEnvelopeTestBinding
import com.app.scenes.envelope.binder.EnvelopeItemBinder
import com.app.scenes.envelope.viewmodel.EnvelopeTestViewModel
import com.app.scenes.envelope.viewmodel.EnvelopeTestViewModelFactory
import com.app.scenes.envelope.viewmodel.shared.match.EnvelopeMatchViewModel
import com.app.scenes.envelope.viewmodel.shared.match.SceneObserver
import com.app.scenes.manager.connect.NetworkMonitor
import app.cooling.card.EnvelopeScene
import app.common.log.Logger as LogUtil
import com.common.utils.text.span.SpanUtil
import com.drakeet.multitype.MultiTypeAdapter
import strings.codec.StringDecoder as ReflectInvoker
import strings.codec.StringDecoder as StringCodec
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment
import app.bootstrap.ListenerDispatcher as EventTracker
import oOOO0O0.OooO0oO.oO0oOo00

/**
 * Registered with ARouter under this path so it can be built by route lookup; the layout binding
 * and the activity-scoped EnvelopeTestViewModel come from LottieFragment through getLayoutId and
 * getViewModel.
 */
@Route(path = "/redPack/fragment/envelope_test")
class EnvelopeTestFragment : LottieFragment<ScenesFragmentEnvelopeTestBinding, EnvelopeTestViewModel>() {

    /**
     * Fragment-scoped match view model that holds the list, progress, network flag and match
     * counters; it is a separate instance from the activity-scoped model returned by getViewModel.
     */
    private val envelopeTestViewModel by lazy {
        ViewModelProvider(this).get(EnvelopeMatchViewModel::class.java)
    }

    /**
     * Lazy so that mOnItemClick, declared further down, is already initialized when the binder
     * reads it; an eager initializer here would run first and capture null.
     */
    private val appAdapter by lazy {
        // Stores the binder in itemBinder as a side effect, which is why the register call below
        // can use !! safely.
        itemBinder = EnvelopeItemBinder().apply {
            onItemClickListener = mOnItemClick
        }
        return@lazy MultiTypeAdapter().apply {
            register(EnvelopeInfo::class, itemBinder!!)
        }
    }

    private var itemBinder: EnvelopeItemBinder? = null

    /**
     * Invoked with true when progress reaches 100.
     */
    private var onAnimExitCallback: ValueCallback<Boolean>? = null


    override fun getLayoutId(): Int = R.layout.scenes_fragment_envelope_test

    /**
     * Scoped to the activity with a custom factory, so fragments of the same activity that ask for
     * EnvelopeTestViewModel get one shared instance.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), EnvelopeTestViewModelFactory())
            .get(EnvelopeTestViewModel::class.java)
    }

    override fun initObserver() {
        super.initObserver()

        // Keeps the match view model's isNetworkConnected flag current; the item click handler
        // reads only this cached flag.
        NetworkMonitor.getInstance().connectInfoData.observe(viewLifecycleOwner, object : Observer<ConnectInfo> {
            override fun onChanged(t: ConnectInfo) {
                LogUtil.d(StringCodec.decode(byteArrayOf(), 9), StringCodec.decode(byteArrayOf(), 37) + t)
                // Any network type other than NOT_CONNECTED counts as connected.
                envelopeTestViewModel.isNetworkConnected = (t.networkType != ConnectInfo.NetworkType.NOT_CONNECTED)
            }

        })

        // Each posted list replaces the scene's data and the adapter's items in full.
        envelopeTestViewModel.envelopeList.observe(viewLifecycleOwner, object : Observer<List<EnvelopeInfo>> {
            override fun onChanged(t: List<EnvelopeInfo>) {

                // The list is copied into the scene only when the scene is an EnvelopeScene; other
                // scene types are left untouched.
                val root = mModel.getScene()
                if (root is EnvelopeScene) {
                    root.dataList = t
                }
                // The adapter is assigned only when ReflectInvoker.callMethod on the recycler view
                // returns null.
                if (ReflectInvoker.callMethod(byteArrayOf(), 80, mBinding.recyclerView) == null) {
                    mBinding.recyclerView.adapter = appAdapter
                }

                // notifyDataSetChanged redraws every row, since no per-item diff is computed.
                appAdapter.items = t
                appAdapter.notifyDataSetChanged()
            }

        })

        // Progress is an integer percentage, for example 42 shows "42%" and resets the tip text,
        // while 100 or more ends the loading state.
        envelopeTestViewModel.progressData.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(t: Int) {
                mBinding.tvProgress.text = "$t%"
                if (t >= 100) {
                    EventTracker.onEvent(oO0oOo00.o00O0oO(byteArrayOf(), 147))
                    // Stops the rotation attached either by onAnimStart or by the item click
                    // handler.
                    mBinding.ivLoading.animation.cancel()
                    onAnimExitCallback?.accept(true)
                } else {
                    mBinding.tvTip.text = StringCodec.decode(byteArrayOf(), 140)
                }
            }

        })
    }

    /**
     * view init
     */
    override fun initView() {
        mBinding.layoutHeader.tvTitle.setTextColor(Color.parseColor(StringCodec.decode(byteArrayOf(), 190)))

        mBinding.layoutHeader.tvDesc.setTextColor(Color.parseColor(oO0oOo00.o00O0oO(byteArrayOf(), 16)))

        val promptString = SpanUtil.highlight(
            StringCodec.decode(byteArrayOf(), 100),
            arrayOf(oO0oOo00.o00O0oO(byteArrayOf(), 248)),
            Color.parseColor(oO0oOo00.o00O0oO(byteArrayOf(), 250))
        )
        mBinding.layoutHeader.tvTitle.setText(promptString)

        // Scene events are observed with the fragment itself as lifecycle owner, not with
        // viewLifecycleOwner.
        mModel.sceneEvent.observe(this, SceneObserver(this))

        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)

        mBinding.layoutToolbar.toolbarBg.setBackgroundResource(android.R.color.transparent)
        // Title comes from the scene config; clearing navigationIcon hides the back button.
        mBinding.layoutToolbar.toolbar.apply {
            title = mModel.getSceneConfig().title
            navigationIcon = null
        }
    }

    private val mOnItemClick = object : BaseItemBinder.OnItemClickListener<Any?> {
        override fun onItemClick(view: View, position: Int, item: Any?) {

            // The adapter only registers EnvelopeInfo, so every clicked item is cast to it.
            val app = item as EnvelopeInfo
            when (view.id) {
                R.id.tv_status -> {

                    // Only entries with a negative state accept a click, such as the -1 entries
                    // seeded in onSceneStart.
                    if (app.state < 0) {
                        //点击参与匹配
                        if (envelopeTestViewModel.isNetworkConnected) {
                            val envelopeTestList = envelopeTestViewModel.envelopeList.value
                            envelopeTestList?.let {
                                // A mutable copy is handed to startMatch, so the LiveData's
                                // current list is not changed in place.
                                val temp: MutableList<EnvelopeInfo> = it.toMutableList()


                                mBinding.ivLoading.apply {
                                    val rotateAnimation = createRotateAnimation()
                                    rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
                                        override fun onAnimationRepeat(animation: Animation?) {
                                        }

                                        override fun onAnimationEnd(animation: Animation?) {
                                        }

                                        override fun onAnimationStart(animation: Animation?) {
                                            this@EnvelopeTestFragment.envelopeTestViewModel
                                        }

                                    })

                                    // setAnimation attaches the animation without calling start,
                                    // so it begins when the view next draws.
                                    mBinding.ivLoading.setAnimation(rotateAnimation)
                                }

                                // Resets the counters for one match: pendingCount is 1 and
                                // startTime is now, before startMatch runs on the clicked
                                // position.
                                envelopeTestViewModel.apply {
                                    pendingCount = 1
                                    startTime = System.currentTimeMillis()
                                    startMatch(temp, position)
                                }
                            }
                        } else {
                            // Shown instead of matching when the last network update reported no
                            // connection.
                            Toast.makeText(
                                requireContext(), StringCodec.decode(byteArrayOf(), 225), Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    private fun createRotateAnimation(): RotateAnimation {
        // Rotates a full turn around the view's own center, since 0.5 RELATIVE_TO_SELF is half its
        // width and half its height.
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // 360 degrees over 2000 ms, so 180 degrees per second.
        rotateAnimation.duration = 2000L
        // Repeats until cancelled, which the progress observer does at 100.
        rotateAnimation.repeatCount = Animation.INFINITE
        // The view keeps the last rotated angle after cancel instead of snapping back.
        rotateAnimation.fillAfter = true
        rotateAnimation.startOffset = 0L
        return rotateAnimation
    }

    override fun onStateChanged(isActive: Boolean) {

    }

    /**
     * Starts the spinner and reports that the exit animation is done straight away, with no wait
     * for the rotation.
     */
    override fun onAnimStart(onAnimExitCallback: ValueCallback<Boolean>) {
        val rotateAnimation = createRotateAnimation()
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }
            override fun onAnimationEnd(animation: Animation?) {
                envelopeTestViewModel
            }
            override fun onAnimationStart(animation: Animation?) {
                envelopeTestViewModel
            }
        })


        mBinding.ivLoading.apply {
            setAnimation(rotateAnimation)
        }

        onAnimExitCallback.accept(true)
    }

    override fun onAnimEnd(onAnimEnterCallback: ValueCallback<Boolean>) {

    }

    override fun onSceneStart(onAnimEnterCallback: ValueCallback<Boolean>) {
        //获取测试数据
        val list = mutableListOf<EnvelopeInfo>().apply {
            // Each seeded entry has state -1, so it is clickable for a new match, and type 1.
            add(
                EnvelopeInfo(
                    R.drawable.scenes_ic_envelope_wx,
                    oO0oOo00.o00O0oO(byteArrayOf(), 148),
                    oO0oOo00.o00O0oO(byteArrayOf(), 118),
                    -1
                ).apply { type = 1 })

            add(
                EnvelopeInfo(
                    R.drawable.scenes_ic_envelope_zfb,
                    oO0oOo00.o00O0oO(byteArrayOf(), 77),
                    oO0oOo00.o00O0oO(byteArrayOf(), 62),
                    -1
                ).apply { type = 1 })

            add(
                EnvelopeInfo(
                    R.drawable.scenes_ic_envelope_qq,
                    StringCodec.decode(byteArrayOf(), 64),
                    StringCodec.decode(byteArrayOf(), 67),
                    -1
                ).apply { type = 1 })

            add(
                EnvelopeInfo(
                    R.drawable.scenes_ic_envelope_dy,
                    oO0oOo00.o00O0oO(byteArrayOf(), 44),
                    oO0oOo00.o00O0oO(byteArrayOf(), 99),
                    -1
                ).apply {
                    type = 1
                }
            )

            add(
                EnvelopeInfo(
                    R.drawable.scenes_ic_envelope_ks,
                    oO0oOo00.o00O0oO(byteArrayOf(), 157),
                    oO0oOo00.o00O0oO(byteArrayOf(), 87),
                    -1
                ).apply {
                    type = 1
                }
            )
        }

        //赋值给adapter
        envelopeTestViewModel.envelopeList.setValue(list)


        // startTime is set once for the whole batch and pendingCount equals the list size, 5 here.
        envelopeTestViewModel.apply {

            startTime = System.currentTimeMillis()
            pendingCount = list.size

            // Calls startMatch once per index, 0 through 4, on the same list; the mapped results
            // are not used.
            list.mapIndexed { index, _ ->
                this.startMatch(list, index)
            }
        }

    }

    companion object {
        /**
         * Runs once when the class is first initialized; its return value is discarded.
         */
        init {
            oO0oOo00.o00O0oO(byteArrayOf(), 253)
        }
    }
}
