package app.sdk.cache

/** The page holder a feed tab pager keeps (a bare type: nothing calls a member of it). */
interface PageCache
