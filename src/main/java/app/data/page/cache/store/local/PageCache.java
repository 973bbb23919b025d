package app.data.page.cache.store.local;

/** The feed module's local page cache, which its field provider ([app.ad.feed.FieldProvider]) hands on. */
public class PageCache {
}
