package app.sync.store

import app.sync.store.repo.impl.DataRepositoryImpl

class SyncStore {
    private val repository = lazy { DataRepositoryImpl() }
}
