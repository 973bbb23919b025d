package com.tz.gg.pipe.web

/** The downloader service that a web page's download is handed to, found through the router. */
interface IDownloader {
    fun download(url: String)
}
