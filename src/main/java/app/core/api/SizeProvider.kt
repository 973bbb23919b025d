package app.core.api

interface SizeProvider {
    fun widthPx(): Int
    fun heightPx(): Int
    fun marginPx(): Int
    fun paddingPx(): Int
}
