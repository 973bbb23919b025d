// Stand-in for the KuaiShou content module's page state (com.tz.gg.thrid.kuaishou), which is not served: the content
// page's listener events, one per callback.
package com.tz.gg.thrid.kuaishou

enum class PageState { ENTER, RESUME, PAUSE, LEAVE }
