package app.gallery.data.delete.target

/** The item the remove queue hands the media remover (the jobs' value holder). */
typealias RemoveTarget = app.cache.repo.Switchable.ValueHolder
