package app.ad.feed

/** The video feed's page router module; [InjectedPageProvider] hands its page id on unchanged. */
class PageModule
