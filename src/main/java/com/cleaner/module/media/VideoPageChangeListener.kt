package com.cleaner.module.media

import androidx.viewpager.widget.ViewPager
import com.vellafen.module.cyleLor.VideoCleanFragment

/** The video page's pager listener. */
class VideoPageChangeListener(val page: VideoCleanFragment) : ViewPager.SimpleOnPageChangeListener()
