package app.ad.splash.data

/**
 * The scene that an ad page shows (AdViewModel.adConfig): the base of the popup scenes. Written minimal: the members
 * its pages read come with the pages that read them.
 */
abstract class AdChecker
