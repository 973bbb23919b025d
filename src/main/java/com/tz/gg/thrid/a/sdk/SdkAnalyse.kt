package com.tz.gg.thrid.a.sdk

import com.alibaba.android.arouter.facade.template.IProvider

/** A router provider that sets up a statistics SDK when the router creates it (IProvider.init). */
interface SdkAnalyse : IProvider
