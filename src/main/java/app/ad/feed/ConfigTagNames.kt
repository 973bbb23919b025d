package app.ad.feed

import app.common.log.Logger
import app.startup.tasks.ConfigTags

/** The feed list's logger (the paged list's observer logs through it): the config tags' default tag. */
val ConfigTags.tag: Logger.Printer
    get() = createDefaultTag()
