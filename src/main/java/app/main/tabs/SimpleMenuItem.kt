package app.main.tabs

import androidx.fragment.app.Fragment
import app.tabs.newtab.item.TabItem
import io.reactivex.rxjava3.core.Observable

/**
 * A main-screen tab that MainActivity registers but the first commit does not write: its type, icon and page are not
 * given, so it stands under a type of its own that no tab config names, and is never shown.
 */
class SimpleMenuItem : TabItem() {
    override fun getType(): Int = -4

    override fun getTabKey(): String = javaClass.simpleName

    override fun getTitleRes(): Int = 0

    override fun getFragmentProvider(): Observable<Fragment> = Observable.empty()
}
