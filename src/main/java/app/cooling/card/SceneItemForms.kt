package app.cooling.card

import app.config2.SceneCallback
import app.config2.SceneItem
import com.vellafen.sceneslib.entity.SceneCategory

/*
 * The scene cards build their SceneItem (and their landing steps) with named arguments under names of their own.
 * Each form below takes a card's names in the constructor's order and hands them on positionally: type, name,
 * title, subtitle, iconUrl, summary, label, description, tag, category, extra. The cards import the constructor
 * explicitly, so it wins wherever its own names fit; these are reached only where they don't.
 */

/** OneKeySpeedScenes, SpeedSceneEntry. */
fun SceneItem(
    type: Int, name: String, title: String, description: String, iconRes: String, background: String,
    offeredText: CharSequence, entryLabel: CharSequence, handlerName: String
) = SceneItem(type, name, title, description, iconRes, background, offeredText, entryLabel, handlerName)

/** SingleSpeedScenes. */
fun SceneItem(
    id: Int, displayName: String, description: String, iconResId: String, shortTitle: String, navRoute: String,
    primaryButtonLabel: CharSequence, secondaryButtonLabel: CharSequence, featuredButtonLabel: String,
    category: SceneCategory, caseCode: String
) = SceneItem(
    id, displayName, description, iconResId, shortTitle, navRoute, primaryButtonLabel, secondaryButtonLabel,
    featuredButtonLabel, category = category, extra = caseCode
)

/** ShortVideoCleanScenes. */
fun SceneItem(
    sceneId: Int, cacheKey: String, title: String, iconName: String, iconUrl: String, category: String,
    cacheTag: CharSequence, description: CharSequence, tag: String, sceneCategory: SceneCategory,
    pageTitlePrefix: CharSequence?
) = SceneItem(
    sceneId, cacheKey, title, iconName, iconUrl, category, cacheTag, description, tag,
    category = sceneCategory, extra = pageTitlePrefix
)

/** CatonSpeedScene. */
fun SceneItem(
    cardType: Int, title: String, subtitle: String, cardTypeStr: String, icon: String, bgIcon: String,
    firstBtnText: CharSequence, secondBtnText: CharSequence, accessibility: String, firstDesc: CharSequence?
) = SceneItem(
    cardType, title, subtitle, cardTypeStr, icon, bgIcon, firstBtnText, secondBtnText, accessibility,
    extra = firstDesc
)

/** EnvelopeScene: the highlighted card text is the extra. */
fun SceneItem(
    type: Int, name: String, title: String, subtitle: String, iconUrl: String, summary: String,
    label: CharSequence, description: CharSequence, tag: String, highlightTextSpan: android.text.SpannableString
) = SceneItem(type, name, title, subtitle, iconUrl, summary, label, description, tag, extra = highlightTextSpan)

/** GarbageCleaningScene: no tag and no category (the constructor's defaults). */
fun SceneItem(
    type: Int, name: String, title: String, subtitle: String, iconUrl: String, summary: String,
    label: CharSequence, description: CharSequence, tag: String?, subItems: (() -> Unit)?, timestamp: Long,
    category: SceneCategory?, extra: CharSequence?, enabled: Boolean
) = SceneItem(
    type, name, title, subtitle, iconUrl, summary, label, description, tag ?: "", subItems, timestamp,
    category ?: SceneCategory.ALL, extra, enabled
)

/** QQCacheCleanScene's landing step (app.config2.ItemRowItem): its label and its action. */
fun ItemRowItem(title: String, onClick: suspend () -> Boolean) = SceneCallback(title, onClick)
