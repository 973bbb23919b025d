package com.tz.gg.zz.nfs.baidu.api

/** The error a content-ad request reports to its observer when the ad SDK fails it. */
class BaiduAdException(message: String) : Exception(message)
