/*
 * Shows a full-screen dialog that looks up the device's city and, for each city emitted, saves it
 * as the location and current city, toasts its name, reports RESULT_OK through the observer and
 * dismisses itself.
 */
package app.location.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.base.BaseFragment
import app.city.CityManager
import app.location.R
import app.location.databinding.FragmentAutoGpsBinding
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import common.ext.toast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable

class AutoGpsFragment : BaseFragment() {
    var locationObserver: BtnInterfaceObserver? = null
    /**
     * The observer is created on the first call and reused after that, so repeated calls share one
     * result channel.
     */
    fun observeLocation(manager: FragmentManager, tag: String?): Observable<Int> {
        if (locationObserver == null) {
            locationObserver = BtnInterfaceObserver(this)
        }
        return locationObserver!!.observeResult(manager, tag, this)
    }

    lateinit var binding: FragmentAutoGpsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAutoGpsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Errors only dismiss the dialog and completion does nothing; the lifecycle binding ends
        // the subscription, and emissions are handled on the main thread.
        CityManager.location(requireContext())
            .compose(lifecycleBinder.value.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy({ dismissAllowingStateLoss() }, {}, { city ->
                CityManager.saveLocationCity(city)
                CityManager.setCurrentCity(city)
                toast("成功定位到城市: ${city.name}")
                // This does nothing if observeLocation was never called, because the observer is
                // then still null.
                locationObserver?.setResult(Activity.RESULT_OK)
                dismissAllowingStateLoss()
            })
    }
}
