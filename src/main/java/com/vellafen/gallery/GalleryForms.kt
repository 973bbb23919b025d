package com.vellafen.gallery

import app.cache.model2.CacheRecord
import app.cache.repo.CacheRepository
import app.ixlalor.RecycledConfirmDialog

/** The recycle bin's selection store in the call form the restore steps use. */
internal fun CacheRepository.Companion.instance(): CacheRepository = getInstance()

/** The confirm dialog's records, handed over as a list that may hold nulls. */
internal fun RecycledConfirmDialog.setItems(list: List<CacheRecord?>, mode: String) = setItems(list.filterNotNull(), mode)
