package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import androidx.lifecycle.MutableLiveData
import app.config2.SceneItemRank
import app.cooling.card.EnvelopeScene
import app.network.receiver.NetworkData
import app.scenes.ads.loading.ScenesViewModel
import com.vellafen.sceneslib.manager.network.ConnectInfo

/*
 * The names the envelope test page calls, joined to the fields that hold them.
 */

/** An envelope app's measured delay (-1 until measured or when it could not be reached). */
var SceneItemRank.state: Int
    get() = order
    set(value) {
        order = value
    }

/** An envelope app's state: 1 waiting, 2 measured. */
var SceneItemRank.type: Int
    get() = revision
    set(value) {
        revision = value
    }

/** The tested apps, which the card's landing header lists. */
var EnvelopeScene.dataList: List<SceneItemRank>?
    get() = items
    set(value) {
        items = value
    }

val NetworkData.connectInfoData: MutableLiveData<ConnectInfo>
    get() = connectInfo

/** Whether the scene's ad has loaded, which the scene pages observe. */
val ScenesViewModel.sceneEvent: MutableLiveData<Boolean>
    get() = adLoadResult
