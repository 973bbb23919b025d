package app.scenes.trigger.scene

/*
 * The scene cards under the ordinal names the home's scene registry (app.home.header.SceneViewModel) registers them
 * by: the nineteen cards that are built without arguments, in the order of their scene types (1 .. 27, then the QQ
 * cache card 101, which the QQ and WeChat cards exclude from their recommendations as a registered scene). Each card
 * stands under its own type in the registry, so the order only names them.
 */

typealias FirstScene = app.cooling.card.PhoneSpeedScene
typealias SecondScene = app.cooling.card.CoolingCardProvider
typealias ThirdScene = app.cooling.card.NetworkSpeedScenes
typealias FourthScene = app.cooling.card.CameraCheckScene
typealias FifthScene = app.cooling.card.GarbageCleaningScene
typealias SixthScene = app.cooling.card.LandingSceneFragment
typealias SeventhScene = app.cooling.card.CatonSpeedScene
typealias EighthScene = app.cooling.card.SpeedSceneEntry
typealias NinthScene = app.cooling.card.LandingSceneBase
typealias TenthScene = app.cooling.card.EnvelopeScene
typealias EleventhScene = app.cooling.card.AppManagerScene
typealias TwelfthScene = app.cooling.card.WechatCleanScenes
typealias ThirteenthScene = app.cooling.card.PowerSaveScene
typealias FourteenthScene = app.cooling.card.AntivirusScenes
typealias FifteenthScene = app.cooling.card.ShortVideoCleanScenes
typealias SixteenthScene = app.cooling.card.QQCleanScene
typealias SeventeenthScene = app.cooling.card.SingleSpeedScenes
typealias EighteenthScene = app.cooling.card.OneKeySpeedScenes
typealias NineteenthScene = app.cooling.card.QQCacheCleanScene
