package com.vellafen.module.cyleLor

import app.clean.ui.ImgCleanFragment
import app.search.viewmodel.DocumentViewModel
import kotlinx.coroutines.CoroutineScope

// The image page's save click (RegisterListenerClick) and the page's model and scope as that click reads them.
typealias RegisterListenerClick = ImgCleanRegisterListener

fun ImgCleanFragment.getModel(): DocumentViewModel = mModel as DocumentViewModel
fun ImgCleanFragment.getScope(): CoroutineScope = scope
