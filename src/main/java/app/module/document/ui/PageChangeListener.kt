package app.module.document.ui

import androidx.viewpager.widget.ViewPager

/** The document page's pager listener. */
class PageChangeListener(val page: CleanPageFragment) : ViewPager.SimpleOnPageChangeListener()
