package com.tz.gg.pipe.web

import app.download.PageListener
import com.alibaba.android.arouter.facade.template.IProvider

/** The router provider that gives a web page its page listener, by what the page is for. */
interface WebViewInterruptServer : IProvider {
    fun handlerFor(pageFor: String): PageListener
}
