package com.vellafen.module.cleanup.ui.point

import app.cleanup.adapter.CleanupItemAdapter
import app.cleanup.point.menu.PointViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.binding.BaseListAdapter

/** The row binder's click listener, under the name the point page sets it by. */
var CleanupItemAdapter.listener: BaseListAdapter.OnItemClickListener?
    get() = onItemClickListener
    set(value) {
        onItemClickListener = value
    }

/** Loads the points into the model's menu list, as the permission callback reloads them. */
fun PointViewModel.loadPoints() {
    viewModelScope.launch {
        menuListState.value = stateLazy.value.serviceLazy.value.fetchMenuList()
    }
}
