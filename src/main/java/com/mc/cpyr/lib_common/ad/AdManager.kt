package com.mc.cpyr.lib_common.ad

/** The game pages' ad calls, under the name the lottery imports. */
typealias AdManager = ad.manager.AdManager
