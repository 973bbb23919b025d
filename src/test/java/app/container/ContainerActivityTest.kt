/*
 * Checks that ContainerActivity and ContainerTitleActivity read a route path from an intent extra,
 * resolve it through ARouter and show the resolved fragment. It also checks that the plain
 * container finishes itself when no path is given. pageIntent registers a route group that maps
 * /test/page to PageFragment, then builds the intent naming that path.
 */
package app.container

import android.content.Intent
import androidx.fragment.app.Fragment
import app.container.title.ContainerTitleActivity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import strings.codec.StringDecoder

@RunWith(RobolectricTestRunner::class)
class ContainerActivityTest {

    /**
     * An empty fragment for the route to resolve to, so the assertions can test the shown
     * fragment's type.
     */
    class PageFragment : Fragment()

    private fun pageIntent(target: Class<*>): Intent {
        /**
         * The group is added on every call, and both activities resolve the same path to
         * PageFragment.
         */
        ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
            atlas["/test/page"] = RouteMeta.build(RouteType.FRAGMENT, PageFragment::class.java, "/test/page", "test", null, -1, Int.MIN_VALUE)
        })
        // the extra that names the page's route path
        return Intent(RuntimeEnvironment.getApplication(), target)
            .putExtra(StringDecoder.decode(byteArrayOf(), 42), "/test/page")
    }

    @Test
    fun showsTheRoutedFragmentOrFinishesWhenThereIsNone() {
        // Built with no extra, the activity has no route to show and is finishing right after
        // setup.
        val empty = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        assertTrue(empty.isFinishing)

        val container = Robolectric.buildActivity(ContainerActivity::class.java, pageIntent(ContainerActivity::class.java)).setup().get()
        assertFalse(container.isFinishing)
        assertTrue(container.supportFragmentManager.findFragmentById(android.R.id.content) is PageFragment)

        val titled = Robolectric.buildActivity(ContainerTitleActivity::class.java, pageIntent(ContainerTitleActivity::class.java)).setup().get()
        // The titled activity places the fragment in the view given by its own getContainerId, not
        // in android.R.id.content.
        assertTrue(titled.supportFragmentManager.findFragmentById(titled.getContainerId()) is PageFragment)
    }
}
