package app.ui.search

/** The use-frequency page, as the tab handler names it. */
typealias AppFrequencyFragment = ManagerFragment

/** The app-size page, as the search observer and the uninstall action name it. */
typealias PopDownFragment = AppSizeFragment

/** The pages' item listeners (a tap on a row does nothing; the check box selects). */
typealias PageState2 = EmptyIndexListener
typealias Injector = EmptyIndexListenerAlt
typealias PageModule = EmptyIndexListener

/** The install-time page's sorts: newest first and oldest first. */
typealias SelectionFragment = NameComparator<Any?>
typealias InjectorBase = AscendingFieldComparator<Any?>

/** Widens the search field while it expands. */
typealias CacheInfo = WidthAnimatorListener
