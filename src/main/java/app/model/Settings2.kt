package app.model

/** One state of a junk scan: the status code the scan sets, and what it has found so far. */
class Settings2(var capacity: Int = 0, var config: Collection2? = null)
