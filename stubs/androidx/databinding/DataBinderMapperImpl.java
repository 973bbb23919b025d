// Stand-in for androidx.databinding.DataBinderMapperImpl, the mapper that the data-binding compiler generates for
// the app (not served): it merges the app's own mapper (com.vellafen.gallery.DataBinderMapperImpl, with the module
// mappers it depends on) and the table LAYOUT_BINDINGS of the other binding layouts and the classes that bind them.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /**
     * Layout name, binding class: the class has a constructor (DataBindingComponent or Object, View). Each layout's
     * root carries the tag "layout/<name>_0", by which DataBindingUtil.bind(View) finds the layout.
     */
    static final String[][] LAYOUT_BINDINGS = {
        {"activity_main", "app.databinding.layout.TabsBinding"},
        {"ad_page_cover", "app.ad.splash.ui.binding.ValueEmitter"},
        {"card_btn_image", "app.ads.tile.databinding.CardBtnImageBinding"},
        {"cleanup_activity_media_clean", "com.cleanup.module.databinding.CyleLorBinding"},
        {"cleanup_fragment_document_clean", "app.module.cleanup.databinding.FragmentCleanBinding"},
        {"cleanup_fragment_document_sort_clean", "app.cleanup.core.databinding.FragmentDocumentSortBinding"},
        {"cleanup_fragment_home_header", "app.ui.scanning.binding.ScanningBinding"},
        {"cleanup_fragment_img_clean", "app.clean.cleanup.databinding.CleanupFragmentImgCleanBinding"},
        {"cleanup_fragment_junk_detail", "com.app.scenes.databinding.CleanupFragmentJunkDetailBinding"},
        {"cleanup_fragment_media_clean", "app.cleanup.databinding.FragmentCyleLorBinding"},
        {"cleanup_fragment_point", "app.feature.cleanup.main.databinding.CleanupFragmentPointBinding"},
        {"cleanup_fragment_tencent_clean", "core.cleanup.res.databinding.CleanupFragmentTencentCleanBinding"},
        {"cleanup_fragment_video_clean", "com.cleaner.cleanup.databinding.ListViewHolder"},
        {"cleanup_item_child_document", "app.cleanup.core.databinding.ItemViews"},
        {"cleanup_item_junk_classify", "app.cleanup.core.databinding.JunkClassifyBinding"},
        {"cleanup_item_junk_detail_child", "app.home.cleanup.databinding.ZenroRexViews"},
        {"cleanup_item_junk_detail_parent", "app.home.feature.databinding.ZenroRexBinding"},
        {"cleanup_item_media_catogry", "app.cleanup.databinding.CategoryItemHolder"},
        {"cleanup_item_media_child", "app.cleanup.ui.databinding.ValueEmitter"},
        {"cleanup_item_menu", "app.cleanup.core.databinding.CleanupMenuBinding"},
        {"cleanup_item_menu_chara", "app.ui.scanning.binding.MenuItemViews"},
        {"cleanup_item_menu_home", "app.core.cleanup.home.databinding.ScanningMenuBinding"},
        {"cleanup_item_menu_home_plus", "app.home.databinding.CleanupItemMenuHomePlusBinding"},
        {"cleanup_item_point", "app.main.feature.cleanup.databinding.CleanupItemPointBinding"},
        {"cleanup_sort_item", "lib.cleanup.res.databinding.CleanupSortItemBinding"},
        {"cleanup_tencent_clean_header", "app.clean.core.databinding.CleanupHeaderBinding"},
        {"cleanup_tx_junk_container", "app.clean.cleanup.databinding.CleanupTxJunkContainerBinding"},
        {"cleanup_tx_reconmend", "lib.cleanup.res.databinding.CleanupTxReconmendBinding"},
        {"cleanupx_activity_gallery", "app.gallery.preview.databinding.GalleryActivityBinding"},
        {"cleanupx_activity_preview", "app.gallery.preview.databinding.PreviewActivityBinding"},
        {"cleanupx_activity_recycled", "app.gallery.preview.databinding.RecycledActivityBinding"},
        {"cleanupx_dialog_album", "app.gallery.preview.databinding.AlbumDialogBinding"},
        {"cleanupx_dialog_album_guide", "app.gallery.preview.databinding.IxlaLorDialogBinding"},
        {"cleanupx_dialog_recycled_confirm", "app.gallery.preview.databinding.RecycledConfirmDialogBinding2"},
        {"cleanupx_dialog_video", "app.gallery.preview.databinding.VideoDialogBinding"},
        {"cleanupx_fragment_recycled", "app.gallery.preview.databinding.RecycledFragmentBinding"},
        {"cleanupx_fragment_tools", "com.app.sceneslib.databinding.CleanupxFragmentToolsBinding"},
        {"cleanupx_gallery_native_render", "app.gallery.preview.databinding.GalleryNativeRenderBinding"},
        {"cleanupx_item_bucket", "app.gallery.preview.databinding.BucketItemBinding"},
        {"cleanupx_item_gallery", "app.gallery.preview.databinding.GalleryItemBinding"},
        {"cleanupx_item_gallery_preview", "app.gallery.preview.databinding.GalleryPreviewItemBinding"},
        {"cleanupx_item_recycled", "app.gallery.preview.databinding.RecycledItemBinding"},
        {"cleanupx_tools_item_menu", "app.cleanup.main.databinding.ToolMenuItemBinding"},
        {"dazibao__item_search_keys", "app.databinding.ItemSearchKeysBinding"},
        {"dazibao__layout_searching", "app.search.view.databinding.ListViewHolder"},
        {"dazibao_item_guide_first", "app.databinding.DazibaoItemGuideFirstBinding"},
        {"ec__layout_empty_screen", "app.lock.news.feature.screen.databinding.EmptyScreenBinding"},
        {"es_content_ad_view", "app.ads.sdk.feed.ui.databinding.ContentAdBinding"},
        {"feed_page_view", "app.ad.feed.view.FeedPageView"},
        {"fragment_auto_gps", "app.location.databinding.FragmentAutoGpsBinding"},
        {"full_native_ad", "app.ad.render.databinding.FullNativeAdBinding"},
        {"game_lottery_fragment_dial", "com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding"},
        {"game_lottery_layout_lottery", "com.game.core.lottery.databinding.GameLotteryLayoutLotteryBinding"},
        {"guide_fragment", "app.lockscreen.databinding.GuideFragmentBinding"},
        {"include_action", "cn.app.main.databinding.IncludeActionBinding"},
        {"include_envelope_test_header", "cn.app.main.databinding.IncludeEnvelopeTestHeaderBinding"},
        {"include_error", "cn.app.main.databinding.IncludeErrorBinding"},
        {"include_header_text", "cn.app.main.databinding.IncludeHeaderTextBinding"},
        {"include_scenes_anim_header", "cn.app.main.databinding.IncludeScenesAnimHeaderBinding"},
        {"include_tip", "cn.app.main.databinding.IncludeTipBinding"},
        {"libcommon_dialog_money_task", "app.lib.shared.common.databinding.LibcommonDialogMoneyTaskBinding"},
        {"libcommon_dialog_red_packet", "app.module.lib.common.databinding.ListViewHolder"},
        {"libcommon_dialog_withdraw_cash", "app.lib.shared.common.databinding.LibcommonDialogWithdrawCashBinding"},
        {"libcommon_fragment_dial_suc_dialog", "ad.databinding.LibcommonFragmentDialSucDialogBinding"},
        {"libcommon_fragment_gift_big_dialog", "ad.databinding.LibcommonFragmentGiftBigDialogBinding"},
        {"libcommon_fragment_lottery_red_packet", "app.libcommon.core.ad.databinding.LotteryRedPacketBinding"},
        {"libcommon_fragment_lottery_red_packet_suc", "app.libcommon.core.ad.databinding.LotterySucBinding"},
        {"libcommon_fragment_phrase_wrong_tips_dialog", "app.lib.common.core.databinding.PhraseWrongTipsBinding"},
        {"lsc_layout_bat_cha_kl_container", "app.lock.core.charging.battery.databinding.LscLayoutBatChaKlContainerBinding"},
        {"lsc_layout_dialog_lockscreen_container", "app.lockscreen.databinding.LscLayoutDialogLockscreenContainerBinding"},
        {"mine_item_menu", "app.mine.databinding.MineItemMenuBinding"},
        {"mine_item_menu_apk", "app.ui.module.mine.databinding.ApkMenuBinding"},
        {"mine_item_menu_detail", "app.ui.module.mine.databinding.DetailMenuBinding"},
        {"mini_tile", "app.ads.tile.databinding.MiniTileBinding"},
        {"news_activity", "app.ui.news.feed.databinding.NewsActivityBinding"},
        {"news_ad_tmpl_image_text", "app.news.reader.main.databinding.NewsAdTmplImageTextBinding"},
        {"news_ad_tmpl_media_pic", "app.news.reader.main.databinding.NewsAdTmplMediaPicBinding"},
        {"news_ad_tmpl_media_simple", "app.news.reader.main.databinding.NewsAdTmplMediaSimpleBinding"},
        {"news_ad_tmpl_media_video", "app.news.reader.main.databinding.NewsAdTmplMediaVideoBinding"},
        {"news_feed_list", "app.ad.news.feed.list.databinding.NewsFeedListBinding"},
        {"news_fragment", "app.news.databinding.NewsFragmentBinding"},
        {"news_fragment_container", "app.news.binding.NewsBinding"},
        {"news_fragment_news_multi", "app.ui.screen.binding.NewsFragmentBinding"},
        {"news_fragment_news_single", "app.module.feature.news.databinding.ListViewHolder"},
        {"news_fragment_tt", "app.core.feature.news.databinding.NewsLayoutHolder"},
        {"news_item_news", "app.ui.screen.news.binding.NewsItemBinding"},
        {"news_item_news_ad", "app.news.databinding.NewsAdBinding"},
        {"news_item_news_image", "app.ui.screen.NewsAdPicBinding"},
        {"news_item_news_image3", "app.ui.screen.binding.NewsItemNewsImage3Binding"},
        {"news_item_news_video", "app.ui.screen.binding.NewsItemNewsVideoBinding"},
        {"nf__ad_tmpl_image_text", "app.ui.databinding.AppDatabase"},
        {"nf__ad_tmpl_media_p", "app.ui.databinding.ListViewHolder"},
        {"nf_fragment_scenes_batrry_pre", "app.ad.feed.databinding.NfFragmentScenesBatrryPreBinding"},
        {"nf_fragment_scenes_pre", "app.ad.feed.databinding.NfFragmentScenesPreBinding"},
        {"nf_fragment_scenes_pre_app_install", "app.ad.feed.databinding.NfFragmentScenesPreAppInstallBinding"},
        {"nf_fragment_scenes_task", "app.ad.feed.SceneTaskBinding"},
        {"open_activity_container_title", "lib.open.ui.databinding.ContainerTitleActivityBinding"},
        {"open_dialog_ad", "app.module.openad.databinding.OpenDialogAdBinding"},
        {"open_include_header", "app.core.lifecycle2.header.HeaderBinding"},
        {"open_item_welcome_permission", "app.feature.open.databinding.ListViewHolder"},
        {"open_layout_splash_ad", "app.splash.databinding.OpenLayoutSplashAdBinding"},
        {"open_layout_welcome1_confirm", "app.client.main.databinding.OpenLayoutWelcome1ConfirmBinding"},
        {"phrase", "app.phrase.feature.main.databinding.PhraseBinding"},
        {"ppp_item_console", "app.console.feature.panel.databinding.PppItemConsoleBinding"},
        {"progress", "app.ads.sdk.feed.ui.databinding.ProgressBinding"},
        {"scenes_fragment", "app.feature.scenes.module.res.databinding.ScenesFragmentBinding"},
        {"scenes_fragment_cool_down", "app.core.scenes.databinding.CoolDownBinding"},
        {"scenes_fragment_envelope_test", "com.app.scenes.databinding.ScenesFragmentEnvelopeTestBinding"},
        {"scenes_fragment_junk", "app.scenes.lib.databinding.JunkBinding"},
        {"scenes_fragment_landing_content_news", "app.scenes.main.databinding.ScenesFragmentLandingContentNewsBinding"},
        {"scenes_fragment_landing_content_one_key_clean", "app.module.scenes.databinding.OneKeyCleanBinding"},
        {"scenes_fragment_landing_content_report", "app.scenes.main.databinding.ScenesFragmentLandingContentReportBinding"},
        {"scenes_fragment_landing_header_clean", "app.scenes.core.databinding.LandingHeaderBinding2"},
        {"scenes_fragment_landing_header_default", "app.scenes.databinding.LandingHeaderBinding"},
        {"scenes_fragment_landing_header_envelope", "app.scenes.databinding.EnvelopeHeaderBinding"},
        {"scenes_fragment_landing_header_report", "app.scenes.databinding.ScenesFragmentLandingHeaderReportBinding"},
        {"scenes_fragment_landing_header_speed", "app.scenes.databinding.SpeedHeaderBinding"},
        {"scenes_fragment_landing_news", "app.scenes.landing.news.LandingNewsBinding"},
        {"scenes_fragment_network_test", "app.modules.scenes.databinding.ScenesFragmentNetworkTestBinding"},
        {"scenes_fragment_scenes_anim", "app.lib.scenes.databinding.ScenesFragmentBinding"},
        {"scenes_fragment_task", "app.scenes.core.databinding.TaskBinding"},
        {"scenes_item_home_footer", "app.modules.scenes.databinding.ScenesItemHomeFooterBinding"},
        {"scenes_item_host_delay", "app.modules.scenes.databinding.ScenesItemHostDelayBinding"},
        {"scenes_item_landing_guide", "app.modules.scenes.databinding.ScenesItemLandingGuideBinding"},
        {"scenes_item_menu_jump", "app.home.cleanup.databinding.SceneMenuViews"},
        {"scenes_item_task", "app.home.feature.databinding.SceneTaskBinding"},
        {"scenes_item_wifi_device_detail", "app.home.feature.databinding.WifiDetailBinding"},
        {"scenes_permission_dialog", "app.main.permission.databinding.ScenesPermissionDialogBinding"},
        {"scenes_result", "app.ads.core.feed.lib.databinding.ScenesResultBinding"},
        {"simple_ad", "app.ad.render.databinding.SimpleAdBinding"},
        {"single_media_ad", "app.ad.render.databinding.SingleMediaAdBinding"},
        {"splash_view_holder", "app.splash.binding.SplashViewHolder"},
        {"tab_container", "app.tab.container.binding.TabContainerBinding"},
        {"tab_news_feed_list", "app.ad.feed.databinding.TabNewsFeedListBinding"},
        {"text_scale", "app.ui.feature.dazibao.databinding.TextScaleBinding"},
        {"two_btn_image", "app.ads.tile.databinding.TwoBtnImageBinding"},
        {"ul__layout_unlock_temp1", "app.feature.main.ad.feed.databinding.EnvelopeHeaderBinding"},
        {"ul_layout_unlock_red_pack_plus", "app.feature.unlock.ui.module.databinding.UlLayoutUnlockRedPackPlusBinding"},
        {"welcome_dialog", "app.feature.open.databinding.WelcomeDialogBinding"},
    };

    private static final String[] APP_MAPPERS = {"com.vellafen.gallery.DataBinderMapperImpl"};

    /**
     * A module mapper class that cannot be loaded is skipped, and the table mapper is always added
     * last. The generated androidx mapper instead constructs its module mappers directly and has
     * no such table.
     */
    DataBinderMapperImpl() {
        for (String name : APP_MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError notBuilt) {
                // that mapper is not in this build
            }
        }
        addMapper(new LayoutTableMapper());
    }

    static final class LayoutTableMapper extends DataBinderMapper {
        private final Map<String, String> classByLayout = new HashMap<>();

        LayoutTableMapper() {
            for (String[] entry : LAYOUT_BINDINGS) {
                classByLayout.put(entry[0], entry[1]);
            }
        }

        /**
         * The layout is found by its resource entry name alone, and the view's "layout/<name>_0"
         * tag is never checked. A generated mapper reads the view's tag and throws when the tag is
         * missing or names another layout.
         */
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
            String className;
            try {
                className = classByLayout.get(view.getResources().getResourceEntryName(layoutId));
            } catch (RuntimeException notFound) {
                return null;
            }
            if (className == null) {
                return null;
            }
            try {
                for (Constructor<?> constructor : Class.forName(className).getDeclaredConstructors()) {
                    Class<?>[] types = constructor.getParameterTypes();
                    // Any constructor with a View second and a first parameter that accepts a
                    // DataBindingComponent is used, reached by reflection even if it is not
                    // public. Generated mappers call the binding's constructor directly.
                    if (types.length == 2 && types[1] == View.class && types[0].isAssignableFrom(DataBindingComponent.class)) {
                        constructor.setAccessible(true);
                        return (ViewDataBinding) constructor.newInstance(bindingComponent, view);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot bind layout " + layoutId + " with " + className, e);
            }
            throw new IllegalStateException(className + " has no constructor (DataBindingComponent, View)");
        }

        /**
         * Every tag gives 0 here, so this table maps no tag to a layout. A generated mapper
         * returns the layout id for a known "layout/<name>_0" tag.
         */
        @Override
        public int getLayoutId(String tag) {
            return 0;
        }
    }
}
