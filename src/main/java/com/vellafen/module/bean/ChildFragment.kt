package com.vellafen.module.bean

/** The media-clean activity's pages: images, videos, documents. */
enum class ChildFragment {
    IMG, VIDEO, DOCUMENT
}
