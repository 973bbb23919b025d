package app.cache.repo

/** The value a recycle-bin job works on (Switchable.ValueHolder), under the name the media remover takes. */
typealias ValueHolder = Switchable.ValueHolder
