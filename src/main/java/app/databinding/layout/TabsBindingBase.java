/*
 * Base binding exposing the tab strip and view pager as public fields set once at construction;
 * the plain view passed between them is accepted but not kept.
 */
package app.databinding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBindingBase extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabsBindingBase(Object token, View root, int size, TabLayout tablayout, View view, ViewPager viewpager) {
        super(token, root, size);
        this.tabLayout = tablayout;
        this.viewPager = viewpager;
    }
}
