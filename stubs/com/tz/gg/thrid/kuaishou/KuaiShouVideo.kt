// Stand-in for the KuaiShou content module's video service (com.tz.gg.thrid.kuaishou), which is not served: the app
// finds it through the router and asks it for the video content page of a tab's SDK ids (app id, content code,
// promotion id), which it hands back as a fragment provider.
package com.tz.gg.thrid.kuaishou

import app.media.kit.video.service.VideoService
import app.online.session.state.DeviceInfo
import app.ui.state.FragmentProvider
import com.alibaba.android.arouter.facade.template.IProvider

interface KuaiShouVideo : IProvider {
    fun loadVideo(service: VideoService, info: DeviceInfo): FragmentProvider
}
