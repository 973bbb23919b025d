package app.network.receiver

import com.vellafen.sceneslib.manager.network.NetworkState

/**
 * 网络状态改变
 *
 * @property state      当前网络状态
 * @property connected  当前网络是否连接
 * @property type       当前网络类型
 * @property name       当前网络名称
 */
data class NetworkStateChange(
    val state: NetworkState,
    val connected: Boolean,
    val type: Int,
    val name: String
)
