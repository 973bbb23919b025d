/*
 * Holds a repository that is created only when its value is first read.
 */
package app.sync.store

import app.sync.store.repo.impl.DataRepositoryImpl

class SyncStore {
    val repository = lazy { DataRepositoryImpl() }
}
