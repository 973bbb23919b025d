package app.ad.feed

/**
 * The feed's HTTP API as ApiHolder builds it with Retrofit. Nothing built calls it yet: its calls are those of
 * FeedPageSource, which is still out, so it declares none.
 */
interface ValueEmitter
