package app.scenes.ads.loading

import m.ma.z.ScenesContainerActivity

/**
 * The scene page's wait for its opening ad, as the ad result callback (BooleanResumeCallback) reads it: the page
 * ([activity]) whose ad-load state and result it updates.
 */
class HomeFragmentHolder2(@JvmField val activity: ScenesContainerActivity)
