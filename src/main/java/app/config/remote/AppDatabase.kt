package app.config.remote

/** The config field's name binding, under the name the field naming strategy checks. */
typealias AppDatabase = Binding
