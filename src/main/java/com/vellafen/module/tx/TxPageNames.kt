package com.vellafen.module.tx

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.clean.media.event.CleanEvent
import app.clean.ui.junk.JunkContainerView
import app.clean.ui.junk.JunkSummaryContainer
import app.junk.scan.FileCleaner
import app.model.Settings2
import app.model.Tile
import app.model.state.AccountDetails
import app.model.state.ListState
import app.scenes.guide.SceneGuideBase
import app.search.viewmodel.CleanModel
import app.ui.tracking.AnalyticsReporter
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.module.viewContainer.RecommendViewContainer
import scheduler.tasks.TaskScheduler

// The chat-app clean page's parts under the names the page calls them by

/** A clean task's type: its task id (2 WeChat, 4 QQ). */
val FileCleaner.type: Int get() = retryCount

/** A clean task's progress: the scan state it publishes. */
val FileCleaner.progressData: LiveData<Settings2> get() = queue

/** Starts a clean task: the scheduler registers and runs it. */
fun TaskScheduler.start(task: FileCleaner) = register(task)

/** Reports an event of the page with its scene name. */
fun AnalyticsReporter.report(event: String, data: String?) = sendEvent(event, data)

/** The page model's factory. */
@Suppress("FunctionName")
fun CleanModel.Companion.Factory(): ViewModelProvider.Factory = CleanModel.Factory()

/** The junk selection's state, which the page observes. */
val CleanModel.resultData: LiveData<ListState> get() = stateLiveData

/** The scenes a scene recommends (its recommended ids, picked anew). */
fun SceneGuideBase.getRecommendTypes(): List<Int> = pickRecommendedIds()

/** The recommendation list's context, which its update takes. */
val RecommendViewContainer.mode: Context get() = context

/** Shows the recommended scenes in the recommendation list. */
fun RecommendViewContainer.showScenes(context: Context, scenes: List<SceneGuideBase>) = updateList(context, scenes)

/** The junk container's media rows. */
fun MultiTypeAdapter.submitList(list: List<Any>) {
    items = list
    notifyDataSetChanged()
}

/** The scan summary's UI config (its animation assets). */
var JunkSummaryContainer.uiConfig: AccountDetails?
    get() = assetConfig
    set(value) {
        assetConfig = value
    }

/** The scan summary's page type (2 WeChat, 4 QQ). */
val JunkSummaryContainer.type: Int get() = mode

/** The junk container's UI config (its group labels). */
var JunkContainerView.uiConfig: AccountDetails?
    get() = accountDetails
    set(value) {
        accountDetails = value
    }

/** The junk container's page type (2 WeChat, 4 QQ). */
var JunkContainerView.type: Int
    get() = itemCount
    set(value) {
        itemCount = value
    }

/** A media row updated with the tile a media clean page changed. */
fun JunkContainerView.updateItem(type: Int, tile: Tile) = setAdapterForType(type, tile)

/** The tile a media clean page changed. */
val CleanEvent.value: Tile get() = tile

// The UI config's fields as the page reads them: the animation's image folder and file, and the tip
val AccountDetails.imageAssetsFolder: String get() = header
val AccountDetails.animationJson: String get() = footer
val AccountDetails.tipText: String get() = caption
