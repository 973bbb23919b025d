/*
 * BaseStateHolder variant constructed from a payload and a page state.
 */
package app.ui.state

import com.tz.gg.thrid.kuaishou.PageState

class PageStateHolder(payload: Any, state: PageState): BaseStateHolder(payload)
