/*
 * Keeps shared network status in observables that coroutines on a main-thread scope fill from a
 * lazily created data source. Construction starts loading both the connection info and the Wi-Fi
 * list. onNetworkStateChanged reloads the connection info on connect or disconnect, then publishes
 * the state change. One lazily created instance is reached through the companion.
 */
package app.network.receiver

import app.base.arch.lifecycle.livedata.event.Observable
import app.scenes.network.data.source.NetworkDataSource
import app.network.wifi.NetworkDataSourceImpl
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class NetworkData {
	
	val repository: NetworkDataSource by lazy { NetworkDataSourceImpl() }
	val scope: CoroutineScope by lazy { MainScope() }
	val connectInfo = Observable<ConnectInfo>()
	val wifiState = Observable<WifiState>()
	val wifiInfoList = Observable<List<WifiInfo2>>()
	val stateEvents = Observable<NetworkStateChange>()
    /**
     * Only CONNECTED and DISCONNECTED trigger a reload, but every state is published. The event is
     * set before the reload finishes, because the load runs in a launched coroutine.
     */
    fun onNetworkStateChanged(
        state: NetworkState,
        init: Boolean,
        type: Int,
        extra: String
    ) {
        if (state == NetworkState.CONNECTED || state == NetworkState.DISCONNECTED)
            loadConnectInfo()
        stateEvents.value = NetworkStateChange(
            state,
            init,
            type,
            extra
        )
    }

	/**
	 * Runs after the property initializers above, so the observables exist before the loads start.
	 */
	init {
		loadConnectInfo()
		loadWifiInfoList()
	}

	fun loadConnectInfo(){
		scope.launch {
			repository.getConnectInfo().let {
				connectInfo.value = it
			}
		}
	}

	fun loadWifiInfoList(){
		scope.launch {
			// A null list leaves the previous value in place, while the connection info at 45 is
			// always assigned.
			repository.getWifiInfoList()?.let {
				wifiInfoList.value = it
			}
		}
	}
	
	companion object {
        /**
         * Kotlin's default synchronized lazy builds the instance on the first getInstance call and
         * only once.
         */
        @get:JvmName("lazyInstance") private val instance by lazy {
            NetworkData()
        }

        init {
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 91)
        }

        fun getInstance(): NetworkData {
            return instance
        }

        /** Asks for the connection's info again; the instance's connectInfo takes it when it comes. */
        fun loadConnectInfo(): NetworkData = getInstance().apply { loadConnectInfo() }
    }
}
