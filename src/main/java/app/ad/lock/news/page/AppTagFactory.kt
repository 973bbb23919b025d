package app.ad.lock.news.page

/** The feed pages' tagged loggers: the start-up config tags. */
typealias AppTagFactory = app.startup.tasks.ConfigTags
