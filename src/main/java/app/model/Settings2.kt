package app.model

/**
 * The junk scan's state as the scan code names it: the first commit's AppDatabase (capacity = the status code the scan
 * sets, config = what it has found so far).
 */
typealias Settings2 = AppDatabase
