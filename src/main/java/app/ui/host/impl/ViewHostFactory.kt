package app.ui.host.impl

import android.view.ViewGroup

/**
 * 以给定 ViewGroup 创建宿主
 */
fun create(group: ViewGroup): ViewGroupHost = ViewGroupHost(group)
