package app.network.cleanup.model

/**
 * The listener a storage request (app.storage.options.StorageOptions) carries to the interceptors that run it; nothing
 * in the app calls a member of it.
 */
interface CleanRequest
