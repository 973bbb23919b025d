package core.cleanup.tx.callback

import app.clean.ui.handler.CleanResultObserver
import app.clean.ui.handler.CleanSceneLauncher
import app.clean.ui.handler.CleanStateObserver
import app.clean.ui.handler.ItemClickHandler
import app.clean.ui.handler.ItemsCallback
import app.clean.ui.handler.SelectionToggleHandler
import app.clean.ui.handler.ShowContentLambda

// The chat-app clean page's callbacks: its handlers in app.clean.ui.handler under the names the page gives them

/** The clean task's delete callback. */
typealias CleanTaskListener = ItemsCallback

/** A junk group checked or unchecked: the selection's size and list follow. */
typealias JunkCheckListener = SelectionToggleHandler

/** The clean button: the selected junk goes to the clean scene. */
typealias JunkCleanListener = CleanSceneLauncher

/** A media row (pictures, videos, documents) clicked: its media clean page opens. */
typealias JunkItemClickListener = ItemClickHandler

/** The selection's state: the container's totals and clean button. */
typealias ScanResultObserver = CleanStateObserver<Any>

/** Little junk found: the page shows its content. */
typealias SummaryActionListener = ShowContentLambda

/** The scan's progress and result: the summary and the junk groups. */
typealias TaskProgressObserver = CleanResultObserver<Any>
