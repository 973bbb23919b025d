package app.model

/*
 * The scan state under the name the home header keeps it by: a cleaner's published state (Settings2: its status
 * and the collection found). app/model/AppDatabase.kt is the same state written a second time (status and a
 * result); it stays out as the second copy.
 */

typealias AppDatabase = Settings2
