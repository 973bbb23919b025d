/*
 * Runs one full-screen video page of a paged list. bindData fills the views from a Feed, wires the
 * click listeners, sets the player's source and starts loading two ads. onSelected, onPause,
 * onResume and onUnselected then start and stop playback as the page gains and loses focus.
 * playerCallbacks turns player events into analytics events through the shared DrawEventLogger,
 * into host IDPDrawListener and luck-listener calls, and into task-timer starts and stops. A play
 * report must come before any over report, gated by sequence.playReported, and progress ticks
 * decide when each ad appears, at most once per selection.
 */
package app.draw.video.holder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPAuthorActivity;
import com.bytedance.sdk.dp.act.DPBrowserActivity;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.core.view.DPDrawRingtoneView;
import com.bytedance.sdk.dp.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.bytedance.sdk.dp.proguard.bg.s;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import dp.common.stats.report.DrawLogParams;
import dp.content.sdk.core.base.player.VideoListener;
import dp.content.sdk.core.base.view.like.LikeAnimController;
import dp.content.sdk.core.main.ad.AdConfig;
import dp.content.sdk.core.main.ad.AdManager;
import dp.content.sdk.core.main.ad.AdRequest;
import dp.content.sdk.core.main.ad.DrawAd;
import dp.content.sdk.core.main.bus.Event;
import dp.content.sdk.core.main.bus.EventBus;
import dp.content.sdk.core.main.bus.EventListener;
import dp.content.sdk.core.main.event.LikeEvent;
import dp.content.sdk.core.main.extra.ExtraStatParam;
import dp.content.sdk.core.main.image.ImageRequest;
import dp.content.sdk.core.main.like.LikeStore;
import dp.content.sdk.core.main.live.manager.LiveManager;
import dp.content.sdk.core.main.liveapi.LiveCallback;
import dp.content.sdk.core.main.log.EventLog;
import dp.content.sdk.core.main.model.CoverImage;
import dp.content.sdk.core.main.model.Feed;
import dp.content.sdk.core.main.model.FeedUser;
import dp.content.sdk.core.main.model.RingtoneInfo;
import dp.content.sdk.core.main.model.VideoInfo;
import dp.content.sdk.core.main.model.VideoModel;
import dp.content.sdk.core.main.net.DrawApi;
import dp.content.sdk.core.main.net.DrawDataLoader;
import dp.content.sdk.core.main.settings.SettingsManager;
import dp.content.sdk.core.main.stat.StatParam;
import dp.content.sdk.core.main.task.TaskTimer;
import dp.content.sdk.core.main.utils.LikeCache;
import dp.content.sdk.core.main.utils.Logger;
import dp.content.sdk.core.main.utils.NumberFormatter;
import dp.content.sdk.core.main.utils.SdkGlobal;
import dp.content.sdk.core.main.utils.StringUtils;
import dp.content.sdk.core.main.utils.UIUtils;
import dp.shared.util.helper.LogHelper;

/**
 * Fields are public. The static helpers below take the holder as a parameter and read and write
 * those fields directly instead of going through methods.
 */
public class DrawVideoHolder extends DrawItemHolder {
    public ImageView playView;
    public DPLikeButton likeButton;
    public DPCircleImage avatarView;
    public RelativeLayout controlLayout;
    public ImageView ringtoneIcon;
    public DPErrorView errorView;
    public LinearLayout musicNameLayout;
    public TextView nameView;
    public TextView descView;
    public LinearLayout topLeftContainer;
    public DPDrawSeekLayout seekLayout;
    public DPMusicLayout musicLayout;
    /**
     * Draw ad for the current item. bindData clears it and onRecycle destroys it, and showDrawAd
     * does nothing while it is null. Its feed must carry the same groupId as item, and must not
     * itself be an ad, before it is shown.
     */
    public DrawAd adManager;
    public FrameLayout adContainer; // 中插广告
    public TextView likeCountView;
    public ImageView liveIcon;
    public DPLikeAnimLayout likeAnimLayout;
    public TextView shareView;
    public Animation showAnimation;
    /**
     * Interstitial ad whose view is placed into adContainer by showInterstitialAd. It has the same
     * DrawAd type as adManager but a separate lifecycle: it is cleared in bindData and destroyed
     * in onRecycle.
     */
    public DrawAd bannerAd;
    public TextView ringtoneView;
    public DPDrawLineBar lineBar;
    public View copyLinkView;
    /**
     * Feed currently bound. isRingtoneVideo, toggleLike, the LikeEvent listener and several report
     * paths dereference it without a null check, so initView or bindData must have set it before
     * they run.
     */
    public Feed item;
    public LinearLayout searchLayout; // 视频搜索框
    public ImageView commentIcon; // 评论 icon 按钮
    public DPPlayerView playerView;
    /**
     * Adapter position of this page, taken from bindData's position. showDrawAd compares it with
     * the fragment's currentPosition. Position 0, together with a non-zero fromType or
     * feed.isFeedItem, selects the video_play and video_over event names instead of the _draw
     * ones.
     */
    public int tabId;
    public DPDrawCoverView coverView;
    public Animation hideAnimation;
    public DPDrawRingtoneView ringtoneTitle;
    public ImageView shareIcon;
    public TextView searchWords; // 视频搜索框中的Tips
    public DPMarqueeView musicMarquee;
    public TextView commentView;
    /**
     * Source code passed in by the host. Values 1 and 11 route luck callbacks to
     * SdkGlobal.luckListener and every other value to SdkGlobal.defaultLuckListener. Value 2 makes
     * author clicks finish the Activity, and only 0 allows live.
     */
    public int fromType = 0;
    /**
     * Counts reloads after a player error. onError retries only while this is below 1, so there is
     * at most one reload per bind; initView and bindData reset it to 0.
     */
    public int errorRetryCount = 0;
    /**
     * Set by onPrepared and onRenderStart and cleared at bind. It is volatile, so a write on one
     * thread is seen by a read on another. startPlay's delayed runnable shows the loading bar only
     * while this is still false.
     */
    public volatile boolean isPlaying = false;
    /**
     * Set by onPause and cleared by onResume, which does nothing unless it is set. While it is
     * true, every onProgress tick repeats the player calls onPause makes.
     */
    public volatile boolean isPaused = false;
    /**
     * True from startPlay until the next onPause, onUnselected, initView or bindData. When it is
     * false, onRenderStart calls playerView.oOoo0oO() and skips all reporting and the cover fade.
     */
    public boolean isAdShown = false;
    /**
     * Set after a -42 state change and cleared by onRenderStart. A -41 state change reports a
     * continue only while this is set.
     */
    public boolean isPausedByUser = false;
    /**
     * Supplies the category, scene and common params that every EventLog here is built from. Its
     * playReported flag pairs one play report with the over reports that follow it.
     */
    public DrawEventLogger sequence = new DrawEventLogger();
    /**
     * Furthest player position seen since bind, grown by onProgress and reportVideoOver.
     * onCompletion pins it to Integer.MAX_VALUE, and both growth checks refuse to overwrite that
     * value, so the reported percent stays 100 after completion.
     */
    public long playedDuration = 0L;
    /**
     * Watched duration recorded at the previous reportVideoOver, or -1 before the first one since
     * bind. It lets each over report carry only the time watched since the last report.
     */
    public long playedDurationSecond = -1L;
    /**
     * When true, showDrawAd returns early, onResume skips startPlay, and each onProgress tick
     * repeats the pause calls.
     */
    public boolean isInterrupted = false;
    /**
     * Latches once the draw-ad threshold is reached, so checkDrawAdProgress shows the ad at most
     * once per selection. onUnselected and bindData reset it.
     */
    public boolean isPlayedEnough = false;
    /**
     * Latch for the interstitial threshold, with the same once-per-selection role for
     * checkInterstitialAdProgress. It is reset in the same places.
     */
    public boolean isPlayedEnoughSecond = false;
    /**
     * When true, onProgress skips both ad threshold checks. onUnselected and bindData set it back
     * to false.
     */
    public boolean isAdCheckDisabled = false;
    /**
     * Computed in bindData. It needs config.liveEnabled non-zero, fromType 0 and a
     * drawParams.mDrawContentType other than 2, and it decides whether liveCallback is registered
     * with LiveManager.
     */
    public boolean liveEnabled = false;
    /**
     * Registered with LiveManager in bindData only when liveEnabled is true, and removed in
     * onRecycle whether or not it was added.
     */
    public LiveCallback liveCallback = new LiveCallback() {};
    /**
     * Shared by the ringtone text, icon and title paths set in bindData. For ringtone videos it
     * logs a ringtone_button_click event, then passes the ringtone's url to
     * DPBrowserActivity.oo0o0oo0.
     */
    public View.OnClickListener ringtoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isRingtoneVideo()) {
                DrawEventLogger logger = sequence;
                Feed feed = item;
                if (feed != null) {
                    EventLog log = new EventLog(logger.category, "ringtone_button_click", logger.scene,
                            logger.commonParams);
                    log.putString("category_server", feed.categoryServer);
                    log.putLong("group_id", feed.groupId);
                    log.putLong("item_id", feed.itemId);
                    log.putInt("group_source", feed.groupSource);
                    log.send();
                }
            }
            // Logging and opening are separate checks. A ringtone video without ringtone info
            // still logs the click but opens nothing, because the url is read only from a non-null
            // RingtoneInfo.
            if (isRingtoneVideo()) {
                RingtoneInfo ringtone = item.ringtone;
                if (ringtone != null) {
                    DPBrowserActivity.oo0o0oo0(ringtone.url);
                }
            }
        }
    };
    /**
     * Attached to the share text and share icon in bindData. It hands the clicked view and the
     * current feed to the controller's onShareClick and does nothing when there is no controller.
     */
    public View.OnClickListener commentFrameListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DrawAdapter.ItemListener listener = controller;
            if (listener != null) {
                Feed feed = item;
                ((DrawFragment.ItemCallback) listener).onShareClick(v, feed);
            }
        }
    };
    /**
     * Attached to the comment text and comment icon. With a controller it builds the comment URL,
     * creates a DrawCommentDialog and places it in the host's comment frame. Then, with or without
     * a controller, it logs enter_comment and notifies the host listener.
     */
    public View.OnClickListener commentOpenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DrawAdapter.ItemListener listener = controller;
            if (listener != null) {
                Feed feed = item;
                DrawFragment.ItemCallback callback = (DrawFragment.ItemCallback) listener;
                // Whether the host is a support-library fragment or a platform fragment decides
                // which dialog getter, which argument target and which child FragmentManager are
                // used below.
                boolean isSupportFragment = callback.fragment.isSupportFragment();
                int count = feed.commentCount;
                String commentUrl = feed.commentUrl;
                long groupId = feed.groupId;
                DrawFragment fragment = callback.fragment;
                String scene = fragment.scene;
                DrawAdHelper adHelper = fragment.adHelper;
                Map adExtra = adHelper != null ? adHelper.extraParams : null;
                // The feed's own commentUrl wins. When it is null or empty, the URL is built from
                // the host scene and groupId, and either way DrawApi.appendCommonParams is applied
                // to the result.
                String url = DrawApi.appendCommonParams(TextUtils.isEmpty(commentUrl)
                        ? DrawDataLoader.buildCommentUrl(scene, groupId)
                        : commentUrl);
                DrawCommentDialog commentDialog = new DrawCommentDialog(adExtra);
                // The getter matching the host type runs before supportFragment or appFragment is
                // read, so the bundle below can be attached to that fragment.
                if (isSupportFragment) {
                    commentDialog.getFragment();
                } else {
                    commentDialog.getFragment2();
                }
                // The dialog receives the feed's comment count under key_count and the finished
                // URL under key_url. The support fragment takes precedence, and the platform
                // fragment gets the bundle only when no support fragment exists.
                Bundle bundle = new Bundle();
                bundle.putInt("key_count", count);
                bundle.putString("key_url", url);
                Fragment supportFragment = commentDialog.supportFragment;
                if (supportFragment != null) {
                    supportFragment.setArguments(bundle);
                } else {
                    android.app.Fragment appFragment = commentDialog.appFragment;
                    if (appFragment != null) {
                        appFragment.setArguments(bundle);
                    }
                }
                // The dialog takes the feed plus the host fragment's draw params, scene, common
                // params and fromType. Its listener wraps the same callback that opened it.
                commentDialog.feed = feed;
                DrawFragment owner = callback.fragment;
                commentDialog.drawParams = owner.drawParams;
                commentDialog.scene = owner.scene;
                commentDialog.commonParams = owner.commonParams;
                commentDialog.fromType = owner.fromType;
                commentDialog.listener = new CommentDialogListener(callback);
                // The dialog fragment replaces whatever sits in ttdp_draw_comment_frame under the
                // tag dp_draw_comment_tag. commitAllowingStateLoss avoids the
                // IllegalStateException a plain commit throws once the host's state has been
                // saved.
                if (owner.isSupportFragment()) {
                    Fragment parentFragment = callback.fragment.supportFragment;
                    if (parentFragment != null) {
                        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                        FragmentTransaction transaction = childFragmentManager.beginTransaction();
                        transaction.replace(R.id.ttdp_draw_comment_frame, commentDialog.getFragment(),
                                "dp_draw_comment_tag");
                        transaction.commitAllowingStateLoss();
                    }
                } else {
                    android.app.Fragment parentFragment = callback.fragment.appFragment;
                    if (parentFragment != null) {
                        parentFragment.getChildFragmentManager().beginTransaction()
                                .replace(R.id.ttdp_draw_comment_frame, commentDialog.getFragment2(),
                                        "dp_draw_comment_tag")
                                .commitAllowingStateLoss();
                    }
                }
            }
            // The enter_comment event needs only a non-null item. The onDPClickComment callback
            // also needs drawParams and its listener, and neither step depends on the controller.
            DrawEventLogger logger = sequence;
            Feed feed = item;
            int from = fromType;
            int channel = channelType;
            if (feed != null) {
                String categoryName = DrawLogParams.getCategoryName(from, channel);
                String enterFrom = DrawLogParams.getEnterFrom(feed, from, channel);
                String listEntrance = DrawLogParams.getListEntrance(from, channel);
                EventLog log = new EventLog(logger.category, "enter_comment", logger.scene, logger.commonParams);
                log.putString("category_server", feed.categoryServer);
                log.putLong("group_id", feed.groupId);
                log.putLong("item_id", feed.itemId);
                log.putInt("group_source", feed.groupSource);
                log.putString("enter_from", enterFrom);
                log.putString("from_page", "detail_short_video_comment");
                log.putString("category_name", categoryName);
                log.putString("position", "detail");
                log.putString("list_entrance", listEntrance);
                log.putString("scene_type", DrawLogParams.getSceneType(from));
                log.putString("component_type", DrawLogParams.getComponentType(from));
                log.send();
            }
            if (drawParams != null && drawParams.mListener != null && item != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("group_id", item.groupId);
                map.put("category_name", DrawLogParams.getCategoryName(fromType, channelType));
                drawParams.mListener.onDPClickComment(map);
                LogHelper.logMap(map, new StringBuilder().append("onDPClickComment map = "), "DrawHolder", null);
            }
        }
    };
    /**
     * Tapping the count text forwards to likeButton.performClick, so the text and the button share
     * one like path.
     */
    public View.OnClickListener likeTextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FrameLayout button = likeButton;
            if (button != null) {
                button.performClick();
            }
        }
    };
    /**
     * Registered on the EventBus in bindData and removed in onRecycle. It reacts only to
     * LikeEvents whose groupId equals the bound item's, including events this holder posted from
     * toggleLike. It copies the liked flag and the count into the feed and onto the views.
     */
    public EventListener playerListener = new EventListener() {
        @Override
        public void onEvent(Event event) {
            if (event instanceof LikeEvent) {
                LikeEvent likeEvent = (LikeEvent) event;
                long groupId = likeEvent.groupId;
                Feed feed = item;
                if (groupId == feed.groupId) {
                    boolean liked = likeEvent.liked;
                    feed.liked = liked;
                    feed.likeCount = likeEvent.likeCount;
                    DPLikeButton button = likeButton;
                    // setLiked runs only when the button's o0O0OOOo value differs from the event's
                    // liked flag. A button that already matches is left untouched, and only the
                    // count text is refreshed.
                    if (button.o0O0OOOo != liked) {
                        button.setLiked(liked);
                    }
                    likeCountView.setText(NumberFormatter.format(item.likeCount, 2));
                }
            }
        }
    };
    /**
     * Installed on playerView in bindData and detached in onRecycle. These callbacks are the only
     * place the play, pause, continue, over and completion reports start from, apart from
     * reportVideoOver being called by onUnselected.
     */
    public VideoListener playerCallbacks = new VideoListener() {
        @Override
        public void onPrepared() {
            // Marks playback as under way before the first frame, so the delayed loading bar in
            // startPlay stays hidden once the player is prepared.
            isPlaying = true;
        }

        @Override
        public void onRenderStart() {
            // The controller hears about every render start, including those that arrive while
            // isAdShown is false.
            DrawAdapter.ItemListener listener = controller;
            if (listener != null) {
                ((DrawFragment.ItemCallback) listener).onRenderStart();
            }
            // A render that arrives after onPause, onUnselected or a fresh bind, while isAdShown
            // is false, gets playerView.oOoo0oO() and nothing else. onUnselected makes the same
            // call.
            if (!isAdShown) {
                playerView.oOoo0oO();
                return;
            }
            DrawAdapter.ItemListener playListener = controller;
            if (playListener != null) {
                Feed feed = item;
                ((DrawFragment.ItemCallback) playListener).onVideoPlay(feed);
            }
            DPMusicLayout music = musicLayout;
            if (music != null) {
                music.oO0oOo00();
            }
            // Without a controller the play type defaults to online_video. A cache_play_reason
            // comes from the fragment only for cache_video plays; every other case sends the
            // literal string null.
            DrawAdapter.ItemListener typeListener = controller;
            String playType;
            if (typeListener != null) {
                Feed feed = item;
                playType = ((DrawFragment.ItemCallback) typeListener).getPlayType(feed);
            } else {
                playType = "online_video";
            }
            DrawAdapter.ItemListener reasonListener;
            String cachePlayReason;
            if ("cache_video".equals(playType) && (reasonListener = controller) != null) {
                cachePlayReason = ((DrawFragment.ItemCallback) reasonListener).fragment.cachePlayReason;
            } else {
                cachePlayReason = "null";
            }
            DrawAdapter.ItemListener rootListener = controller;
            // rootGroupId stays 0 without a controller. It is sent as root_id only when positive
            // and when the feed has no extra stat.
            long rootGroupId = rootListener != null ? ((DrawFragment.ItemCallback) rootListener).fragment.rootGroupId : 0L;
            DrawEventLogger logger = sequence;
            if (logger != null) {
                Feed feed = item;
                int from = fromType;
                int position = tabId;
                int channel = channelType;
                boolean reported;
                // Only the first render after bindData or onSelected reports. playReported flips
                // to true here and stays true until one of those clears it, and reportVideoOver
                // refuses to report until it is true.
                if (feed == null || logger.playReported) {
                    reported = false;
                } else {
                    logger.playReported = true;
                    String categoryName = DrawLogParams.getCategoryName(from, channel);
                    String enterFrom = DrawLogParams.getEnterFrom(feed, from, channel);
                    String listEntrance = DrawLogParams.getListEntrance(from, channel);
                    // Example: fromType 3 at tabId 0 gives video_play. fromType 0 at tabId 0 with
                    // isFeedItem false gives video_play_draw, and any non-zero tabId gives
                    // video_play_draw.
                    String eventName = from != 0 && position == 0 || feed.isFeedItem && position == 0 ? "video_play"
                            : "video_play_draw";
                    EventLog log = new EventLog(logger.category, eventName, logger.scene, logger.commonParams);
                    log.putString("category_server", feed.categoryServer);
                    log.putLong("group_id", feed.groupId);
                    log.putLong("item_id", feed.itemId);
                    log.putInt("group_source", feed.groupSource);
                    log.putString("category_name", categoryName);
                    log.putString("enter_from", enterFrom);
                    log.putString("position", "detail");
                    log.putString("list_entrance", listEntrance);
                    log.putString("scene_type", DrawLogParams.getSceneType(from));
                    log.putString("component_type", DrawLogParams.getComponentType(from));
                    log.putString("video_play_type", playType);
                    log.putString("cache_play_reason", cachePlayReason);
                    // Root fields and the extra stat are exclusive. A feed with hasExtraStat gets
                    // one ExtraStatParam built from its key and value instead of root_id and
                    // impr_count_from_root_gid.
                    if (!feed.hasExtraStat && rootGroupId > 0L) {
                        log.putString("root_id", String.valueOf(rootGroupId));
                        log.putString("impr_count_from_root_gid", String.valueOf(feed.imprCountFromRoot));
                    }
                    if (feed.hasExtraStat) {
                        StatParam[] statParams = new StatParam[1];
                        String extraStatKey = feed.extraStatKey;
                        int extraStatValue = feed.extraStatValue;
                        statParams[0] = new ExtraStatParam(extraStatKey, extraStatValue);
                        log.addStatParams(statParams);
                    }
                    log.send();
                    reported = true;
                }
                // The host map repeats identifying fields together with the title, content type,
                // duration, size, author name and cover list. The same map goes to onDPVideoPlay
                // and to the luck listener.
                if (reported) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("group_id", item.groupId);
                    params.put("category_name", DrawLogParams.getCategoryName(fromType, channelType));
                    params.put("extra", item.extra);
                    params.put("title", item.title);
                    params.put("content_type", item.getContentType());
                    LogHelper.putVideoDuration(item, params, "video_duration");
                    LogHelper.putVideoSize(item, params, "video_size");
                    params.put("category", item.category);
                    FeedUser user = item.user;
                    if (user != null) {
                        params.put("author_name", user.name);
                    }
                    params.put("is_stick", item.isStick);
                    params.put("cover_list", item.coverList);
                    DPWidgetDrawParams widgetParams = drawParams;
                    if (widgetParams != null) {
                        IDPDrawListener drawListener = widgetParams.mListener;
                        if (drawListener != null) {
                            drawListener.onDPVideoPlay(params);
                            LogHelper.logMap(params, new StringBuilder().append("onDPVideoPlay map = "),
                                    "DrawHolder", null);
                        }
                    }
                    DrawAdapter.ItemListener taskListener = controller;
                    if (taskListener != null) {
                        DrawTaskHelper taskHelper = ((DrawFragment.ItemCallback) taskListener).fragment.taskHelper;
                        if (taskHelper != null) {
                            TaskTimer timer = taskHelper.taskTimer;
                            // The task timer starts here only when it exists, is not already
                            // running, and the task helper is not yet marked complete.
                            // onCompletion sets that mark, which keeps later plays from restarting
                            // it.
                            if (timer != null && !timer.isRunning() && !taskHelper.isCompleted) {
                                taskHelper.taskTimer.start("onVideoPlay");
                            }
                        }
                    }
                    int type = fromType;
                    IDPLuckListener luckListener;
                    // fromType 1 or 11 uses SdkGlobal.luckListener and anything else uses
                    // defaultLuckListener. A null listener skips the callback.
                    if (type != 1 && type != 11) {
                        luckListener = SdkGlobal.defaultLuckListener;
                    } else {
                        luckListener = SdkGlobal.luckListener;
                    }
                    if (luckListener != null) {
                        luckListener.onDPVideoPlay(params);
                    }
                }
            }
            // Reaching here means the render was accepted. Clearing isPausedByUser means a later
            // -41 without a fresh -42 reports nothing.
            isPausedByUser = false;
            isPlaying = true;
            // lineBar.o00OOO() is the same call bindData makes on the loading bar before a new
            // item plays.
            lineBar.o00OOO();
            coverView.clearAnimation();
            // The fade is built once and reused. It runs alpha 1 to 0 over 300 ms, and
            // setFillAfter keeps the cover transparent until the end callback sets it to GONE.
            // bindData makes the cover VISIBLE again.
            if (hideAnimation == null) {
                hideAnimation = new AlphaAnimation(1.0f, 0.0f);
                hideAnimation.setFillAfter(true);
                hideAnimation.setDuration(300L);
            }
            Animation animation = hideAnimation;
            // Setting the listener on each render replaces the previous one, so only one end
            // callback hides the cover per fade.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    coverView.setVisibility(View.GONE);
                    coverView.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            coverView.startAnimation(animation);
        }

        @Override
        public void onCompletion() {
            // Pinning the position to Integer.MAX_VALUE makes the next over report show 100
            // percent. Example: with a duration of 10000 the ratio exceeds 100 and Math.min caps
            // it.
            playedDuration = Integer.MAX_VALUE;
            // The map stays empty when no feed is bound, but onDPVideoCompletion and the luck
            // listener are still called with it.
            HashMap<String, Object> params = new HashMap<>();
            Feed feed = item;
            if (feed != null) {
                params.put("group_id", feed.groupId);
                params.put("extra", item.extra);
                if (sequence != null) {
                    params.put("category_name", DrawLogParams.getCategoryName(fromType, channelType));
                }
                params.put("title", item.title);
                params.put("content_type", item.getContentType());
                LogHelper.putVideoDuration(item, params, "video_duration");
                LogHelper.putVideoSize(item, params, "video_size");
                params.put("category", item.category);
                FeedUser user = item.user;
                if (user != null) {
                    params.put("author_name", user.name);
                }
                params.put("is_stick", item.isStick);
                params.put("cover_list", item.coverList);
            }
            DPWidgetDrawParams widgetParams = drawParams;
            if (widgetParams != null) {
                IDPDrawListener drawListener = widgetParams.mListener;
                if (drawListener != null) {
                    drawListener.onDPVideoCompletion(params);
                    LogHelper.logMap(params, new StringBuilder().append("onDPVideoCompletion map = "),
                            "DrawHolder", null);
                }
            }
            // Completion stops the task timer and marks the helper complete. That mark blocks the
            // restart checks in onRenderStart and in the -41 branch.
            DrawAdapter.ItemListener taskListener = controller;
            if (taskListener != null) {
                DrawTaskHelper taskHelper = ((DrawFragment.ItemCallback) taskListener).fragment.taskHelper;
                if (taskHelper != null) {
                    taskHelper.isCompleted = true;
                    TaskTimer timer = taskHelper.taskTimer;
                    if (timer != null) {
                        timer.stop("onVideoComplete");
                    }
                }
            }
            int type = fromType;
            IDPLuckListener luckListener;
            if (type != 1 && type != 11) {
                luckListener = SdkGlobal.defaultLuckListener;
            } else {
                luckListener = SdkGlobal.luckListener;
            }
            if (luckListener != null) {
                luckListener.onDPVideoCompletion(params);
            }
            // The controller is told the item finished, with false as the argument.
            DrawAdapter.ItemListener completeListener = controller;
            if (completeListener != null) {
                ((DrawFragment.ItemCallback) completeListener).onItemComplete(false);
            }
        }

        @Override
        public void onError(int code, String message, Throwable e) {
            // Only codes -9999, -9997 and -9959 are retryable, plus -9990 when the feed has no
            // VideoInfo. Any other code goes straight to the error view.
            boolean isRetryError = code == -9999 || code == -9997 || code == -9959
                    || (code == -9990 && item.video == null);
            int retryCount = errorRetryCount;
            // Example: a first -9999 sees a count of 0, bumps it to 1 and reloads. A second
            // retryable error sees 1 and falls through to the error path.
            if (isRetryError && retryCount < 1) {
                errorRetryCount = retryCount + 1;
                Feed feed = item;
                // 重新加载视频信息
                if (feed != null && feed.videoId != null) {
                    // The reload is keyed by tabName and videoId, and VideoReloadCallback receives
                    // this holder. A feed without a videoId cannot be reloaded and takes the error
                    // path instead.
                    DrawDataLoader.getInstance()
                            .reloadVideo(tabName, item.videoId, new VideoReloadCallback(DrawVideoHolder.this));
                } else {
                    // Failures pass true to errorView.o00OOO, while startPlay and bindData pass
                    // false. The failure path also sends an over report for whatever was watched.
                    errorView.o00OOO(true);
                    reportVideoOver();
                }
            } else {
                errorView.o00OOO(true);
                reportVideoOver();
            }
        }

        @Override
        public void onSizeChanged(int width, int height) {
            // The player's reported video size is forwarded to the cover with the same oO0oOo00
            // call bindData makes with the feed's VideoInfo size.
            DPDrawCoverView cover = coverView;
            if (cover != null) {
                cover.oO0oOo00(width, height);
            }
        }

        // -42: 暂停, -41: 继续播放
        @Override
        public void onStateChanged(int type, int extra) {
            // categoryName stays an empty string in the host maps when the logger is null.
            String categoryName = "";
            if (type == -42) {
                // -42 logs shortvideo_pause, sends onDPVideoPause with the current position as
                // duration, stops the task timer and notifies the luck listener. It then sends an
                // over report.
                DrawEventLogger logger = sequence;
                if (logger != null) {
                    Feed feed = item;
                    int from = fromType;
                    int channel = channelType;
                    if (feed != null) {
                        String category = DrawLogParams.getCategoryName(from, channel);
                        String enterFrom = DrawLogParams.getEnterFrom(feed, from, channel);
                        String listEntrance = DrawLogParams.getListEntrance(from, channel);
                        EventLog log = new EventLog(logger.category, "shortvideo_pause", logger.scene,
                                logger.commonParams);
                        log.putString("category_server", feed.categoryServer);
                        log.putLong("group_id", feed.groupId);
                        log.putLong("item_id", feed.itemId);
                        log.putInt("group_source", feed.groupSource);
                        log.putString("category_name", category);
                        log.putString("enter_from", enterFrom);
                        log.putString("position", "detail");
                        log.putString("list_entrance", listEntrance);
                        log.putString("scene_type", DrawLogParams.getSceneType(from));
                        log.putString("component_type", DrawLogParams.getComponentType(from));
                        log.send();
                    }
                    categoryName = DrawLogParams.getCategoryName(fromType, channelType);
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("group_id", item.groupId);
                params.put("category_name", categoryName);
                DPPlayerView player = playerView;
                // Without a player the duration is reported as 0.
                params.put("duration", player != null ? player.getCurrentPosition() : 0L);
                params.put("extra", item.extra);
                params.put("title", item.title);
                params.put("content_type", item.getContentType());
                LogHelper.putVideoDuration(item, params, "video_duration");
                LogHelper.putVideoSize(item, params, "video_size");
                params.put("category", item.category);
                FeedUser user = item.user;
                if (user != null) {
                    params.put("author_name", user.name);
                }
                params.put("is_stick", item.isStick);
                params.put("cover_list", item.coverList);
                DPWidgetDrawParams widgetParams = drawParams;
                if (widgetParams != null) {
                    IDPDrawListener drawListener = widgetParams.mListener;
                    if (drawListener != null && item != null) {
                        drawListener.onDPVideoPause(params);
                        LogHelper.logMap(params, new StringBuilder().append("onDPVideoPause map = "),
                                "DrawHolder", null);
                    }
                }
                DrawAdapter.ItemListener taskListener = controller;
                if (taskListener != null) {
                    DrawTaskHelper taskHelper = ((DrawFragment.ItemCallback) taskListener).fragment.taskHelper;
                    if (taskHelper != null) {
                        TaskTimer timer = taskHelper.taskTimer;
                        if (timer != null) {
                            timer.stop("onVideoPause");
                        }
                    }
                }
                int from = fromType;
                IDPLuckListener luckListener;
                if (from != 1 && from != 11) {
                    luckListener = SdkGlobal.defaultLuckListener;
                } else {
                    luckListener = SdkGlobal.luckListener;
                }
                if (luckListener != null) {
                    luckListener.onDPVideoPause(params);
                }
                // Each pause also sends an over report carrying the watched time since the
                // previous one. isPausedByUser is set only after that report, so the next -41
                // reports a continue.
                reportVideoOver();
                isPausedByUser = true;
            } else if (type == -41) {
                // A -41 without a preceding user pause is ignored entirely. This keeps continue
                // reports paired with pause reports.
                if (isPausedByUser) {
                    DrawEventLogger logger = sequence;
                    if (logger != null) {
                        Feed feed = item;
                        int from = fromType;
                        int channel = channelType;
                        if (feed != null) {
                            String category = DrawLogParams.getCategoryName(from, channel);
                            String enterFrom = DrawLogParams.getEnterFrom(feed, from, channel);
                            String listEntrance = DrawLogParams.getListEntrance(from, channel);
                            EventLog log = new EventLog(logger.category, "shortvideo_continue", logger.scene,
                                    logger.commonParams);
                            log.putString("category_server", feed.categoryServer);
                            log.putLong("group_id", feed.groupId);
                            log.putLong("item_id", feed.itemId);
                            log.putInt("group_source", feed.groupSource);
                            log.putString("category_name", category);
                            log.putString("enter_from", enterFrom);
                            log.putString("position", "detail");
                            log.putString("list_entrance", listEntrance);
                            log.putString("scene_type", DrawLogParams.getSceneType(from));
                            log.putString("component_type", DrawLogParams.getComponentType(from));
                            log.send();
                        }
                        categoryName = DrawLogParams.getCategoryName(fromType, channelType);
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("group_id", item.groupId);
                    params.put("category_name", categoryName);
                    params.put("extra", item.extra);
                    params.put("title", item.title);
                    params.put("content_type", item.getContentType());
                    LogHelper.putVideoDuration(item, params, "video_duration");
                    LogHelper.putVideoSize(item, params, "video_size");
                    params.put("category", item.category);
                    FeedUser user = item.user;
                    if (user != null) {
                        params.put("author_name", user.name);
                    }
                    params.put("is_stick", item.isStick);
                    params.put("cover_list", item.coverList);
                    DPWidgetDrawParams widgetParams = drawParams;
                    if (widgetParams != null) {
                        IDPDrawListener drawListener = widgetParams.mListener;
                        if (drawListener != null && item != null) {
                            drawListener.onDPVideoContinue(params);
                            LogHelper.logMap(params, new StringBuilder().append("onDPVideoContinue map = "),
                                    "DrawHolder", null);
                        }
                    }
                    DrawAdapter.ItemListener taskListener = controller;
                    if (taskListener != null) {
                        DrawTaskHelper taskHelper = ((DrawFragment.ItemCallback) taskListener).fragment.taskHelper;
                        if (taskHelper != null) {
                            TaskTimer timer = taskHelper.taskTimer;
                            // Resuming restarts the task timer only when it is idle and the helper
                            // has not been marked complete by onCompletion.
                            if (timer != null && !timer.isRunning() && !taskHelper.isCompleted) {
                                taskHelper.taskTimer.start("onVideoPlay");
                            }
                        }
                    }
                    int from = fromType;
                    IDPLuckListener luckListener;
                    if (from != 1 && from != 11) {
                        luckListener = SdkGlobal.defaultLuckListener;
                    } else {
                        luckListener = SdkGlobal.luckListener;
                    }
                    if (luckListener != null) {
                        luckListener.onDPVideoContinue(params);
                    }
                }
            }
        }

        @Override
        public void onProgress(long position) {
            // Example: playedDuration 4000 and position 5200 moves it to 5200. A later position of
            // 3000, for instance after seeking back, leaves it at 5200, and once it is
            // Integer.MAX_VALUE nothing changes it.
            long played = playedDuration;
            if (played < position && played != Integer.MAX_VALUE) {
                playedDuration = position;
            }
            DPDrawSeekLayout seek = seekLayout;
            if (seek != null) {
                // The long position is cast to int for the seek bar, whose max bindData sets to
                // the video duration times 1000.
                seek.setProgress(Long.valueOf(position).intValue());
            }
            // While paused or interrupted, every tick repeats the calls onPause makes whenever
            // playerView.oo00OO0() is true.
            if (isPaused) {
                DPPlayerView player = playerView;
                if (player != null && player.oo00OO0()) {
                    playerView.o00ooOO0();
                }
            }
            if (isInterrupted) {
                DPPlayerView player = playerView;
                if (player != null && player.oo00OO0()) {
                    playerView.o00ooOO0();
                }
            }
            // The interstitial threshold is checked before the draw-ad threshold on each tick,
            // both with fromSeek false. Each call is a no-op once its latch is set.
            if (!isAdCheckDisabled) {
                DrawVideoHolder.checkInterstitialAdProgress(DrawVideoHolder.this, false);
                DrawVideoHolder.checkDrawAdProgress(DrawVideoHolder.this, false);
            }
        }
    };
    public String sessionId;
    public String tabName;
    public int channelType;
    public DrawAdapter.ItemListener controller;
    public DPWidgetDrawParams drawParams;
    public AdConfig drawAdConfig;
    public AdConfig interstitialAdConfig;
    public Map<String, Object> commonParams;

    public DrawVideoHolder(int fromType, DrawAdapter.ItemListener controller, DPWidgetDrawParams drawParams,
            int channelType, String sessionId, String tabName, AdConfig feedAdConfig, AdConfig drawAdConfig,
            AdConfig interstitialAdConfig, Map<String, Object> commonParams) {
        // feedAdConfig is received but not stored. Only the draw and interstitial configs are kept
        // for bindData's ad loads.
        this.fromType = fromType;
        this.sessionId = sessionId;
        this.tabName = tabName;
        this.channelType = channelType;
        this.controller = controller;
        this.drawParams = drawParams;
        this.drawAdConfig = drawAdConfig;
        this.interstitialAdConfig = interstitialAdConfig;
        this.commonParams = commonParams;
        // An empty or null sessionId falls back to drawParams.mScene, or to an empty string when
        // there are no draw params.
        if (TextUtils.isEmpty(sessionId)) {
            DPWidgetDrawParams params = this.drawParams;
            this.sessionId = params == null ? "" : params.mScene;
        }
        // The logger is primed here and again in every bindData with the same session, tab and
        // common params.
        sequence.setParams(this.sessionId, this.tabName, commonParams);
    }

    /**
     * Tells the host listener about a like or unlike click. It does nothing unless drawParams, its
     * listener and item are all set, and category_name is added only when the logger exists.
     */
    public static void reportLikeClick(DrawVideoHolder holder, boolean isLike) {
        DPWidgetDrawParams drawParams = holder.drawParams;
        if (drawParams != null && drawParams.mListener != null && holder.item != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("group_id", holder.item.groupId);
            if (holder.sequence != null) {
                map.put("category_name", DrawLogParams.getCategoryName(holder.fromType, holder.channelType));
            }
            holder.drawParams.mListener.onDPClickLike(isLike, map);
            Logger.d("DrawHolder", "onDPClickLike isLike = " + isLike + ", map = " + map.toString(), null);
        }
    }

    public static void openAuthorPage(DrawVideoHolder holder, View view, Feed feed) {
        // Nothing happens for a null view or when settings disallow author pages.
        if (view != null && SettingsManager.getInstance().canOpenAuthorPage()) {
            // With fromType 2 inside an Activity, an author tap closes that Activity instead of
            // opening a new author page.
            if (holder.fromType == 2 && view.getContext() instanceof Activity) {
                ((Activity) view.getContext()).finish();
            } else {
                String url = feed.user.homepageUrl;
                DPWidgetDrawParams drawParams = holder.drawParams;
                String adCodeId = drawParams != null ? drawParams.mAdCodeId : null;
                String scene = drawParams != null ? drawParams.mScene : null;
                IDPDrawListener listener = drawParams != null ? drawParams.mListener : null;
                // Without draw params, the ad code id, scene and listener are null and the report
                // top padding defaults to 64.
                float topPadding = drawParams != null ? drawParams.mReportTopPadding : 64.0F;
                Map<String, Object> commonParams = holder.commonParams;
                // The feed and listener reach DPAuthorActivity through its static fields, so they
                // must be assigned before startActivity; only plain values travel in the Intent
                // extras.
                DPAuthorActivity.oooOO0OO = feed;
                DPAuthorActivity.o0o0O = listener;
                Intent intent = new Intent(SdkGlobal.context, DPAuthorActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity, which SdkGlobal.context may be.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("key_url", url);
                intent.putExtra("key_ad_code_id", adCodeId);
                intent.putExtra("key_third_scene", scene);
                intent.putExtra("key_report_top_padding", topPadding);
                // The cast requires the holder's commonParams map to be Serializable, or to be
                // null.
                intent.putExtra("key_common_params", (Serializable) commonParams);
                SdkGlobal.context.startActivity(intent);
            }
        }
    }

    // 播放进度达到配置的百分比后展示 draw 广告
    public static void checkDrawAdProgress(DrawVideoHolder holder, boolean fromSeek) {
        // The check runs only while the latch is unset, a player exists and the configured
        // percentage is positive. Integer division of the seek bar progress by the duration gives
        // the percent. Example: progress 6000 and duration 20000 give 30, so a threshold of 30
        // shows the ad and sets isPlayedEnough. A zero duration gives 0, which never passes.
        if (!holder.isPlayedEnough && holder.playerView != null
                && SettingsManager.getInstance().config.drawAdProgress > 0) {
            DPPlayerView player = holder.playerView;
            long duration;
            if (player != null) {
                duration = player.getDuration();
            } else {
                duration = 0L;
            }
            long progress = holder.seekLayout.getProgress();
            long percent = duration != 0L ? progress * 100L / duration : 0L;
            if (percent >= SettingsManager.getInstance().config.drawAdProgress) {
                holder.isPlayedEnough = true;
                holder.showDrawAd();
            }
        }
    }

    /**
     * Hiding removes both the control layout and the play button. Showing restores only the
     * control layout and leaves the play button as it was.
     */
    public static void setControlsHidden(DrawVideoHolder holder, boolean hidden) {
        if (hidden) {
            holder.controlLayout.setVisibility(View.GONE);
            holder.playView.setVisibility(View.GONE);
        } else {
            holder.controlLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips the like state of the bound item. It updates the feed, the count text and LikeCache,
     * reports the action at most once per direction per group id, posts a LikeEvent and logs
     * rt_like or rt_unlike.
     */
    public static void toggleLike(DrawVideoHolder holder) {
        Feed feed = holder.item;
        boolean liked = feed.liked;
        boolean isLike = false;
        // The feed counts as liked when either its own flag or LikeStore says so, and in that case
        // the tap unlikes it.
        if (!liked && !LikeStore.isLiked(feed.groupId)) {
            long groupId = holder.item.groupId;
            LikeCache.getInstance().addLike(groupId);
            Feed current = holder.item;
            current.liked = true;
            // The count is pre-incremented on the feed itself. Example: 99 becomes 100, and 100 is
            // what gets formatted with NumberFormatter.format(…, 2).
            int likeCount = ++current.likeCount;
            holder.likeCountView.setText(NumberFormatter.format(likeCount, 2));
            long reportId = holder.item.groupId;
            LikeCache likeCache = LikeCache.getInstance();
            Boolean reported;
            boolean alreadyReported;
            // Like reports are keyed by the bare group id and unlike reports by un plus the id.
            // Each direction is sent only once per id for as long as LikeCache keeps the mark.
            if (reportId > 0L && (reported = likeCache.reportedActions.get("" + reportId)) != null && reported) {
                alreadyReported = true;
            } else {
                alreadyReported = false;
            }
            if (!alreadyReported) {
                long markId = holder.item.groupId;
                LikeCache cache = LikeCache.getInstance();
                // Ids of zero or below are never marked, so each tap on such an item sends the
                // digg or undigg action again.
                if (markId > 0L) {
                    cache.reportedActions.put(LogHelper.concat("", markId), Boolean.TRUE);
                }
                DrawDataLoader.getInstance();
                String tabName = holder.tabName;
                long diggId = holder.item.groupId;
                DrawApi.reportAction(tabName, "digg", diggId, null);
            }
        } else {
            long groupId = holder.item.groupId;
            LikeCache.getInstance().removeLike(groupId);
            Feed current = holder.item;
            current.liked = false;
            // The unlike path decrements the feed's count the same way. Example: 100 becomes 99.
            int likeCount = --current.likeCount;
            holder.likeCountView.setText(NumberFormatter.format(likeCount, 2));
            long reportId = holder.item.groupId;
            LikeCache likeCache = LikeCache.getInstance();
            Boolean reported;
            boolean alreadyReported;
            if (reportId > 0L && (reported = likeCache.reportedActions.get("un" + reportId)) != null && reported) {
                alreadyReported = true;
            } else {
                alreadyReported = false;
            }
            if (!alreadyReported) {
                long markId = holder.item.groupId;
                LikeCache cache = LikeCache.getInstance();
                if (markId > 0L) {
                    cache.reportedActions.put(LogHelper.concat("un", markId), Boolean.TRUE);
                }
                DrawDataLoader.getInstance();
                String tabName = holder.tabName;
                long diggId = holder.item.groupId;
                DrawApi.reportAction(tabName, "undigg", diggId, null);
            }
        }
        Feed likedFeed = holder.item;
        // The broadcast state is read back from the feed flag or LikeStore after the change,
        // rather than taken from which branch ran.
        if (likedFeed.liked || LikeStore.isLiked(likedFeed.groupId)) {
            isLike = true;
        }
        // Posting the event reaches this holder's own playerListener as well as any other bound
        // holder showing the same group id.
        LikeEvent event = new LikeEvent();
        Feed eventFeed = holder.item;
        event.groupId = eventFeed.groupId;
        event.liked = isLike;
        event.likeCount = eventFeed.likeCount;
        event.post();
        DrawEventLogger logger = holder.sequence;
        Feed logFeed = holder.item;
        int from = holder.fromType;
        int channel = holder.channelType;
        if (logFeed != null) {
            String categoryName = DrawLogParams.getCategoryName(from, channel);
            String enterFrom = DrawLogParams.getEnterFrom(logFeed, from, channel);
            String listEntrance = DrawLogParams.getListEntrance(from, channel);
            String eventName = isLike ? "rt_like" : "rt_unlike";
            EventLog log = new EventLog(logger.category, eventName, logger.scene, logger.commonParams);
            log.putString("category_server", logFeed.categoryServer);
            log.putLong("group_id", logFeed.groupId);
            log.putLong("item_id", logFeed.itemId);
            log.putInt("group_source", logFeed.groupSource);
            log.putString("category_name", categoryName);
            log.putString("position", "detail");
            log.putString("enter_from", enterFrom);
            log.putString("list_entrance", listEntrance);
            log.putString("scene_type", DrawLogParams.getSceneType(from));
            log.putString("component_type", DrawLogParams.getComponentType(from));
            log.send();
        }
    }

    // 播放进度达到配置的百分比后展示中插广告
    public static void checkInterstitialAdProgress(DrawVideoHolder holder, boolean fromSeek) {
        // Same test as checkDrawAdProgress, using the interstitial threshold and latch. Example:
        // progress 15000 of 30000 gives 50, so a threshold of 50 adds the ad view and sets
        // isPlayedEnoughSecond.
        if (!holder.isPlayedEnoughSecond && holder.playerView != null
                && SettingsManager.getInstance().config.interstitialAdProgress > 0) {
            DPPlayerView player = holder.playerView;
            long duration;
            if (player != null) {
                duration = player.getDuration();
            } else {
                duration = 0L;
            }
            long progress = holder.seekLayout.getProgress();
            long percent = duration != 0L ? progress * 100L / duration : 0L;
            if (percent >= SettingsManager.getInstance().config.interstitialAdProgress) {
                holder.isPlayedEnoughSecond = true;
                holder.showInterstitialAd();
            }
        }
    }

    /**
     * Marks the page as started so onRenderStart will report. It hides the play button, passes
     * false to errorView.o00OOO and calls playerView.o00oO0o() to begin playback.
     */
    public final void startPlay() {
        isAdShown = true;
        playView.clearAnimation();
        playView.setVisibility(View.GONE);
        errorView.o00OOO(false);
        playerView.o00oO0o();
        // After 300 ms, if the player still has not prepared or rendered, the loading bar is shown
        // and its animation begun. A fast start never shows the bar.
        lineBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isPlaying) {
                    DPDrawLineBar bar = lineBar;
                    if (bar.getVisibility() != View.VISIBLE) {
                        bar.setVisibility(View.VISIBLE);
                    }
                    // Both animators are created lazily on the bar and kept. The int animator runs
                    // 0 to 200 over 600 ms, repeating forever, and the fade-in runs alpha 0 to 1
                    // over 300 ms.
                    if (bar.oo00OO0 == null) {
                        bar.oo00OO0 = ValueAnimator.ofInt(0, 200);
                        bar.oo00OO0.setDuration(600L);
                        bar.oo00OO0.setRepeatCount(ValueAnimator.INFINITE);
                        bar.oo00OO0.addUpdateListener(bar.oOo0oooo);
                    }
                    if (bar.oO0oO0oO == null) {
                        bar.oO0oO0oO = ObjectAnimator.ofFloat(bar.o00oO0o, "alpha", new float[]{0.0F, 1.0F});
                        bar.oO0oO0oO.setDuration(300L);
                        bar.ooo0OoO();
                    }
                    // A running hide animator is cancelled and the fade-in restarted. Otherwise
                    // the fade-in starts only when neither animator is running, so a bar already
                    // animating is not restarted.
                    ObjectAnimator hideAnimator = bar.o0O0OOOo;
                    if (hideAnimator != null && hideAnimator.isRunning()) {
                        bar.o0O0OOOo.cancel();
                        bar.ooo0OoO();
                        bar.oO0oO0oO.start();
                    } else if (!bar.oO0oO0oO.isRunning() && !bar.oo00OO0.isRunning()) {
                        bar.ooo0OoO();
                        bar.oO0oO0oO.start();
                    }
                }
            }
        }, 300L);
    }

    /**
     * Sends the over report for the current play. It needs a prior play report, it carries only
     * the time watched since the previous over report, and it computes the percent from the
     * furthest position reached.
     */
    public final void reportVideoOver() {
        // The furthest position is updated from the player first, unless completion has already
        // pinned it to Integer.MAX_VALUE.
        if (playedDuration < playerView.getCurrentPosition() && playedDuration != Integer.MAX_VALUE) {
            playedDuration = playerView.getCurrentPosition();
        }
        DPPlayerView player = playerView;
        long rootGroupId = 0L;
        long duration;
        if (player != null) {
            duration = player.getDuration();
        } else {
            duration = 0L;
        }
        DPPlayerView watchedPlayer = playerView;
        long watchedDuration;
        if (watchedPlayer != null) {
            watchedDuration = watchedPlayer.getWatchedDuration();
        } else {
            watchedDuration = 0L;
        }
        // Example: the first report after bind sees -1 and a watched value of 4000, so it sends
        // 4000. The next report sees 4000 and 9000 and sends 5000. A watched value of 0 or less is
        // sent unchanged.
        long lastWatched = playedDurationSecond;
        long watchedDelta;
        if (lastWatched > -1L && watchedDuration > 0L) {
            watchedDelta = watchedDuration - lastWatched;
        } else {
            watchedDelta = watchedDuration;
        }
        // The baseline is always overwritten, even when no event is sent below.
        playedDurationSecond = watchedDuration;
        // With an unknown duration of 0, both the delta and the percent are sent as 0.
        if (duration == 0L) {
            watchedDelta = 0L;
        }
        // Example: a furthest position of 7500 of 10000 gives 75. After completion the pinned
        // value gives a huge ratio that Math.min caps at 100.
        int percent = Math.min(
                Float.valueOf((duration == 0L ? 0.0F : (float) playedDuration / duration) * 100.0F).intValue(), 100);
        DrawAdapter.ItemListener typeListener = controller;
        String playType;
        if (typeListener != null) {
            Feed feed = item;
            playType = ((DrawFragment.ItemCallback) typeListener).getPlayType(feed);
        } else {
            playType = "online_video";
        }
        DrawAdapter.ItemListener reasonListener;
        String cachePlayReason;
        if ("cache_video".equals(playType) && (reasonListener = controller) != null) {
            cachePlayReason = ((DrawFragment.ItemCallback) reasonListener).fragment.cachePlayReason;
        } else {
            cachePlayReason = "null";
        }
        DrawAdapter.ItemListener rootListener = controller;
        if (rootListener != null) {
            rootGroupId = ((DrawFragment.ItemCallback) rootListener).fragment.rootGroupId;
        }
        DrawEventLogger logger = this.sequence;
        if (logger != null) {
            Feed feed = item;
            int from = fromType;
            int position = this.tabId;
            int channel = channelType;
            boolean reported = false;
            // No over report is sent until onRenderStart has set playReported. The flag is not
            // cleared here, so several over reports can follow one play report, each with its own
            // delta.
            if (feed != null && logger.playReported) {
                String categoryName = DrawLogParams.getCategoryName(from, channel);
                String enterFrom = DrawLogParams.getEnterFrom(feed, from, channel);
                String listEntrance = DrawLogParams.getListEntrance(from, channel);
                String eventName;
                // This is the negation of the condition in onRenderStart, so video_over pairs with
                // video_play and video_over_draw pairs with video_play_draw.
                if ((from == 0 || position != 0) && (!feed.isFeedItem || position != 0)) {
                    eventName = "video_over_draw";
                } else {
                    eventName = "video_over";
                }
                EventLog log = new EventLog(logger.category, eventName, logger.scene, logger.commonParams);
                log.putString("category_server", feed.categoryServer);
                log.putLong("group_id", feed.groupId);
                log.putLong("item_id", feed.itemId);
                log.putInt("group_source", feed.groupSource);
                log.putString("category_name", categoryName);
                log.putString("enter_from", enterFrom);
                log.putString("position", "detail");
                log.putLong("duration", watchedDelta);
                log.putLong("percent", percent);
                log.putString("list_entrance", listEntrance);
                log.putString("scene_type", DrawLogParams.getSceneType(from));
                log.putString("component_type", DrawLogParams.getComponentType(from));
                log.putString("video_play_type", playType);
                log.putString("cache_play_reason", cachePlayReason);
                if (!feed.hasExtraStat && rootGroupId > 0L) {
                    log.putString("root_id", String.valueOf(rootGroupId));
                    log.putString("impr_count_from_root_gid", String.valueOf(feed.imprCountFromRoot));
                }
                if (feed.hasExtraStat) {
                    StatParam[] statParams = new StatParam[1];
                    String extraStatKey = feed.extraStatKey;
                    int extraStatValue = feed.extraStatValue;
                    statParams[0] = new ExtraStatParam(extraStatKey, extraStatValue);
                    log.addStatParams(statParams);
                }
                log.send();
                reported = true;
            }
            // The host map for onDPVideoOver repeats the percent and the delta. The same map also
            // goes to the luck listener.
            if (reported) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("group_id", item.groupId);
                params.put("percent", percent);
                params.put("duration", watchedDelta);
                params.put("category_name", DrawLogParams.getCategoryName(fromType, channelType));
                params.put("extra", item.extra);
                params.put("title", item.title);
                params.put("content_type", item.getContentType());
                LogHelper.putVideoDuration(item, params, "video_duration");
                LogHelper.putVideoSize(item, params, "video_size");
                params.put("category", item.category);
                FeedUser user = item.user;
                if (user != null) {
                    params.put("author_name", user.name);
                }
                params.put("is_stick", item.isStick);
                params.put("cover_list", item.coverList);
                DPWidgetDrawParams widgetParams = this.drawParams;
                if (widgetParams != null) {
                    IDPDrawListener drawListener = widgetParams.mListener;
                    if (drawListener != null) {
                        drawListener.onDPVideoOver(params);
                        LogHelper.logMap(params, new StringBuilder().append("onDPVideoOver map = "),
                                "DrawHolder", null);
                    }
                }
                DrawAdapter.ItemListener taskListener = controller;
                if (taskListener != null) {
                    DrawTaskHelper taskHelper = ((DrawFragment.ItemCallback) taskListener).fragment.taskHelper;
                    if (taskHelper != null) {
                        // An over report stops the task timer. A later render or continue can
                        // start it again unless the helper has been marked complete.
                        TaskTimer timer = taskHelper.taskTimer;
                        if (timer != null) {
                            timer.stop("onVideoOver");
                        }
                    }
                }
                int type = fromType;
                IDPLuckListener luckListener;
                if (type != 1 && type != 11) {
                    luckListener = SdkGlobal.defaultLuckListener;
                } else {
                    luckListener = SdkGlobal.luckListener;
                }
                if (luckListener != null) {
                    luckListener.onDPVideoOver(params);
                }
            }
        }
    }

    /**
     * First-time setup for a page view: resets the per-item counters, looks up every child view by
     * id and connects the seek bar. bindData resets the same state again for each item.
     */
    @Override
    public void initView(Object data, int tabId, View root) {
        Feed feed = (Feed) data;
        // These resets mirror bindData's, so a holder that is only initialised still starts with a
        // clean retry count, position and play flags.
        this.errorRetryCount = 0;
        this.tabId = tabId;
        this.playedDuration = 0L;
        this.item = feed;
        this.isPlaying = false;
        this.isAdShown = false;
        errorView = (DPErrorView) root.findViewById(R.id.ttdp_draw_item_error);
        playerView = (DPPlayerView) root.findViewById(R.id.ttdp_draw_item_player);
        controlLayout = (RelativeLayout) root.findViewById(R.id.ttdp_draw_item_control_layout);
        lineBar = (DPDrawLineBar) root.findViewById(R.id.ttdp_draw_item_line_bar);
        playView = (ImageView) root.findViewById(R.id.ttdp_draw_item_play);
        coverView = (DPDrawCoverView) root.findViewById(R.id.ttdp_draw_item_cover);
        avatarView = (DPCircleImage) root.findViewById(R.id.ttdp_draw_item_avatar);
        nameView = (TextView) root.findViewById(R.id.ttdp_draw_item_name);
        commentIcon = (ImageView) root.findViewById(R.id.ttdp_draw_item_comment_icon);
        commentView = (TextView) root.findViewById(R.id.ttdp_draw_item_comment);
        shareIcon = (ImageView) root.findViewById(R.id.ttdp_draw_item_share_icon);
        shareView = (TextView) root.findViewById(R.id.ttdp_draw_item_share);
        likeButton = (DPLikeButton) root.findViewById(R.id.ttdp_draw_item_like_button);
        likeCountView = (TextView) root.findViewById(R.id.ttdp_draw_item_like);
        descView = (TextView) root.findViewById(R.id.ttdp_draw_item_desc);
        copyLinkView = root.findViewById(R.id.ttdp_draw_copy_link);
        seekLayout = (DPDrawSeekLayout) root.findViewById(R.id.ttdp_draw_item_seek_layout);
        musicLayout = (DPMusicLayout) root.findViewById(R.id.ttdp_draw_item_music_layout);
        musicMarquee = (DPMarqueeView) root.findViewById(R.id.ttdp_draw_item_music_name);
        musicNameLayout = (LinearLayout) root.findViewById(R.id.ttdp_draw_item_music_name_layout);
        ringtoneView = (TextView) root.findViewById(R.id.ttdp_draw_item_ringtone);
        ringtoneIcon = (ImageView) root.findViewById(R.id.ttdp_draw_item_ringtone_icon);
        ringtoneTitle = (DPDrawRingtoneView) root.findViewById(R.id.ttdp_draw_item_ringtone_title);
        likeAnimLayout = (DPLikeAnimLayout) root.findViewById(R.id.ttdp_draw_item_like_anim_layout);
        searchLayout = (LinearLayout) root.findViewById(R.id.ttdp_search_layout);
        searchWords = (TextView) root.findViewById(R.id.ttdp_search_words);
        adContainer = (FrameLayout) root.findViewById(R.id.ttdp_draw_item_ad_interstitial);
        topLeftContainer = (LinearLayout) root.findViewById(R.id.ttdp_top_left_container);
        liveIcon = (ImageView) root.findViewById(R.id.ttdp_enter_live_icon);

        // The seek bar style comes from the draw params when present. A DrawSeekListener bound to
        // this holder handles drag changes either way.
        DPWidgetDrawParams params = this.drawParams;
        if (params != null) {
            seekLayout.setSeekBarStyle(params.mProgressBarStyle);
        }
        seekLayout.setSeekBarChangeListener(new DrawSeekListener(this));
    }

    /**
     * Called when the page becomes the focused one. It starts playback, logs ringtone_video_show
     * for ringtone videos, shows the name and description, and shows any ad whose threshold is
     * configured as 0.
     */
    @Override
    public void onSelected() {
        // Clearing the flag lets the first render after selection send a fresh play report, even
        // if this item already reported in an earlier selection.
        this.sequence.playReported = false;
        startPlay();
        if (isRingtoneVideo()) {
            DrawEventLogger logger = this.sequence;
            Feed feed = item;
            if (feed != null) {
                EventLog log = new EventLog(logger.category, "ringtone_video_show", logger.scene,
                        logger.commonParams);
                log.putString("category_server", feed.categoryServer);
                log.putLong("group_id", feed.groupId);
                log.putLong("item_id", feed.itemId);
                log.putInt("group_source", feed.groupSource);
                log.send();
            }
        }
        if (nameView != null) {
            nameView.setVisibility(View.VISIBLE);
        }
        if (descView != null) {
            descView.setVisibility(View.VISIBLE);
        }
        // A threshold of 0 shows the ad as soon as the page is selected. A positive threshold
        // waits for progress, and a negative one matches neither path.
        if (SettingsManager.getInstance().config.drawAdProgress == 0) {
            showDrawAd();
        }
        if (SettingsManager.getInstance().config.interstitialAdProgress == 0) {
            showInterstitialAd();
        }
    }

    /**
     * Backgrounding marks the page as not started and paused. The player calls run, and animations
     * are cleared, only when playerView.oo00OO0() is true.
     */
    @Override
    public void onPause() {
        isAdShown = false;
        isPaused = true;
        if (playerView != null && playerView.oo00OO0()) {
            playerView.o00ooOO0();
            playView.clearAnimation();
            coverView.clearAnimation();
        }
    }

    /**
     * Ringtone pages are those whose groupSource equals 171. item must be non-null here.
     */
    public final boolean isRingtoneVideo() {
        return item.groupSource == 171;
    }

    public final void showDrawAd() {
        // An interrupted page never shows the draw ad, even after its threshold latch has been
        // set.
        if (isInterrupted) {
            return;
        }
        DrawAd drawAd = this.adManager;
        if (drawAd != null) {
            DrawAdapter.ItemListener listener = controller;
            // The ad is shown only on the page the fragment currently has in focus. The item must
            // not be an ad, and the ad's feed must be the same non-ad group as item.
            if (listener != null && ((DrawFragment.ItemCallback) listener).fragment.currentPosition == tabId
                    && !item.isAd && drawAd.getFeed() != null
                    && this.adManager.getFeed().groupId == item.groupId && !this.adManager.getFeed().isAd) {
                DrawAd ad = this.adManager;
                if (ad != null) {
                    Map<String, Object> extra = ad.getExtraParams();
                    // The interaction listener is given the ad's own extra params before show is
                    // called with the controller's ad context.
                    this.adManager.setInteractionListener(new DrawAdListener(this, extra));
                }
                this.adManager.show(((DrawFragment.ItemCallback) controller).getAdContext());
            }
        }
    }

    /**
     * Only a page previously paused by onPause and still holding a player resumes. It restarts
     * playback unless interrupted, restarts the music marquee when the item has music, and always
     * calls musicLayout.oO0oOo00().
     */
    @Override
    public void onResume() {
        if (isPaused && playerView != null) {
            isPaused = false;
            if (!isInterrupted) {
                startPlay();
            }
            if (item.hasMusic()) {
                musicMarquee.oO0oOo00();
            }
            musicLayout.oO0oOo00();
        }
    }

    @Override
    public Object getLayout() {
        return R.layout.ttdp_item_draw_video;
    }

    /**
     * Leaving the page stops the player with oOoo0oO(), sends the over report, hides the draw ad
     * and clears the interstitial container. It also resets both ad latches and the ad-check
     * switch, so the next selection can show the ads again.
     */
    @Override
    public void onUnselected() {
        isAdShown = false;
        playerView.oOoo0oO();
        playView.clearAnimation();
        coverView.clearAnimation();
        reportVideoOver();
        DrawAd drawAd = this.adManager;
        if (drawAd != null) {
            drawAd.hide();
        }
        isPlayedEnough = false;
        isPlayedEnoughSecond = false;
        isAdCheckDisabled = false;
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    public final void showInterstitialAd() {
        // The ad view is added only into an empty container, for a non-ad item, and only when the
        // ad's feed is the same non-ad group as item.
        if (bannerAd != null) {
            FrameLayout container = this.adContainer;
            if (container != null && container.getChildCount() == 0 && !item.isAd && bannerAd.getFeed() != null
                    && bannerAd.getFeed().groupId == item.groupId && !bannerAd.getFeed().isAd) {
                View v = bannerAd.getView();
                // A view can have only one parent, and addView throws IllegalStateException for a
                // view that is still attached elsewhere, so an attached view is skipped.
                if (v != null && v.getParent() == null) {
                    adContainer.removeAllViews();
                    adContainer.addView(v);
                }
            }
        }
    }

    /**
     * Releases everything bindData set up before the holder is reused or dropped. It unregisters
     * the like listener and live callback, detaches and releases the player, destroys both ads,
     * clears images and cancels the loading bar and like animations.
     */
    @Override
    public void onRecycle() {
        EventBus eventBus = EventBus.getInstance();
        EventListener listener = this.playerListener;
        // The listener is removed straight from the EventBus list, and any Throwable from that
        // removal is swallowed so the rest of the cleanup still runs.
        try {
            eventBus.listeners.remove(listener);
        } catch (Throwable e) {
        }
        LiveManager.removeCallback(liveCallback);
        // Detaching playerCallbacks first means no player event can reach this holder during or
        // after playerView.o00ooO00().
        if (playerView != null) {
            playerView.setVideoListener(null);
            playerView.o00ooO00();
        }
        if (adManager != null) {
            adManager.destroy();
            adManager = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (likeButton != null) {
            likeButton.o00OOO();
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        if (playView != null) {
            playView.clearAnimation();
            playView.setVisibility(View.GONE);
        }
        // Dropping the cover, avatar and music icon drawables lets those images be released while
        // the holder waits for reuse.
        ImageView cover = coverView;
        if (cover != null) {
            cover.clearAnimation();
            coverView.setVisibility(View.GONE);
            coverView.setImageDrawable(null);
        }
        if (avatarView != null) {
            avatarView.setImageDrawable(null);
        }
        if (musicLayout != null) {
            musicLayout.ooo0OoO();
            if (musicLayout.getIconView() != null) {
                musicLayout.getIconView().setImageDrawable(null);
            }
        }
        if (musicMarquee != null) {
            musicMarquee.o00OOO();
        }
        // Each loading-bar animator has its listeners removed before it is cancelled, so no update
        // or end callback fires into a recycled view.
        if (lineBar != null) {
            ValueAnimator loadingAnimator = lineBar.oo00OO0;
            if (loadingAnimator != null) {
                loadingAnimator.removeAllUpdateListeners();
                lineBar.oo00OO0.cancel();
            }
            ObjectAnimator showAnimator = lineBar.oO0oO0oO;
            if (showAnimator != null) {
                showAnimator.removeAllListeners();
                lineBar.oO0oO0oO.cancel();
            }
            ObjectAnimator hideAnimator = lineBar.o0O0OOOo;
            if (hideAnimator != null) {
                hideAnimator.removeAllListeners();
                lineBar.o0O0OOOo.cancel();
            }
        }
        // Pending like-animation messages are removed from the controller's handler along with the
        // views, so nothing queued for the old item runs later.
        DPLikeAnimLayout animLayout = this.likeAnimLayout;
        if (animLayout != null) {
            animLayout.clearAnimation();
            animLayout.removeAllViews();
            LikeAnimController animController = animLayout.o0O0OOOo;
            if (animController != null) {
                Handler handler = animController.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }
    }

    /**
     * Binds one Feed to this page. The order is: register the like listener, reset per-item state,
     * fill views and listeners, apply settings and layout, load images, set the player source,
     * then start the ad loads.
     */
    @Override
    public void bindData(boolean init, Object data, int position, View root) {
        Feed feed = (Feed) data;
        // Registration happens on every bind, and onRecycle is the matching removal.
        EventBus.getInstance().register(playerListener);
        // playerView.oO0oOo00() runs only when the caller passes init as true.
        if (init) {
            playerView.oO0oOo00();
        }
        this.errorRetryCount = 0;
        this.tabId = position;
        this.playedDuration = 0L;
        // Resetting the watched baseline to -1 makes the first over report for this item send the
        // full watched time.
        this.playedDurationSecond = -1L;
        DrawEventLogger logger = this.sequence;
        // A new item must render before any over report is allowed, so the pairing flag is cleared
        // and the logger re-primed.
        logger.playReported = false;
        logger.setParams(sessionId, this.tabName, commonParams);
        this.item = feed;
        this.isPlaying = false;
        this.isAdShown = false;
        // Both ad references are dropped here, and new ads come only from the loads started at the
        // end of this method.
        this.adManager = null;
        this.bannerAd = null;
        this.isPlayedEnough = false;
        this.isPlayedEnoughSecond = false;
        this.isAdCheckDisabled = false;

        // The cover is sized from the feed's VideoInfo when present. onSizeChanged later resizes
        // it from the player.
        VideoInfo video = item.video;
        if (video != null) {
            coverView.oO0oOo00(video.getWidth(), item.video.getHeight());
        }

        // errorView.o00OOO receives false, and the cover is made visible, so it shows until
        // onRenderStart fades it out.
        errorView.o00OOO(false);
        playView.clearAnimation();
        coverView.clearAnimation();

        playView.setVisibility(View.GONE);
        coverView.setVisibility(View.VISIBLE);

        lineBar.o00OOO();
        musicLayout.ooo0OoO();
        musicMarquee.o00OOO();
        // The music disc follows the global music setting. The music name row also needs the feed
        // to have music.
        musicLayout.setVisibility(SettingsManager.getInstance().isMusicEnabled() ? View.VISIBLE : View.GONE);
        musicNameLayout.setVisibility(
                feed.hasMusic() && SettingsManager.getInstance().isMusicEnabled() ? View.VISIBLE : View.GONE);
        // The ringtone text, icon and title appear only for ringtone videos. The title text is set
        // only when ringtone info exists.
        ringtoneView.setVisibility(isRingtoneVideo() ? View.VISIBLE : View.GONE);
        ringtoneView.setOnClickListener(ringtoneClickListener);
        ringtoneIcon.setVisibility(isRingtoneVideo() ? View.VISIBLE : View.GONE);
        ringtoneIcon.setOnClickListener(ringtoneClickListener);
        ringtoneTitle.setVisibility(isRingtoneVideo() ? View.VISIBLE : View.GONE);
        ringtoneTitle.setTextSize(SettingsManager.getInstance().config.ringtoneTitleSize);
        if (isRingtoneVideo() && item.ringtone != null) {
            ringtoneTitle.setTitle(feed.ringtone.title);
        }
        ringtoneTitle.setOnClickListener(new RingtoneTitleClickListener(this));

        // The bottom offset is converted to pixels, clamped below at 0 and capped at half the
        // screen height. Example: a 2000 px screen and a 1200 px offset give 1000. bindData reads
        // drawParams.mBottomOffset directly, so drawParams must be set by then.
        int bottomMargin = UIUtils.dp2px(DrawFragment.getBottomOffset(fromType, this.drawParams.mBottomOffset));
        bottomMargin = bottomMargin < 0 ? 0 : bottomMargin;

        UIUtils.initScreenSize(SdkGlobal.context);
        // The control layout, seek bar and loading bar all share the same bottom margin, so they
        // sit at one height above the host's bottom area.
        int actualBottomHeight = Math.min(bottomMargin, UIUtils.screenHeight / 2);
        ViewGroup.MarginLayoutParams controlLayoutParam = (ViewGroup.MarginLayoutParams) controlLayout.getLayoutParams();
        controlLayoutParam.bottomMargin = actualBottomHeight;
        controlLayout.setLayoutParams(controlLayoutParam);

        ViewGroup.MarginLayoutParams seekLayoutParam = (ViewGroup.MarginLayoutParams) seekLayout.getLayoutParams();
        seekLayoutParam.bottomMargin = actualBottomHeight;
        seekLayout.setLayoutParams(seekLayoutParam);

        ViewGroup.MarginLayoutParams lineBarParam = (ViewGroup.MarginLayoutParams) lineBar.getLayoutParams();
        lineBarParam.bottomMargin = actualBottomHeight;
        lineBar.setLayoutParams(lineBarParam);

        // The interstitial container gets two thirds of the screen width, for example 720 px on a
        // 1080 px screen, with wrap-content height. A missing LayoutParams is created first.
        if (adContainer != null) {
            ViewGroup.LayoutParams adContainerParam = adContainer.getLayoutParams();
            if (adContainerParam == null) {
                adContainerParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            UIUtils.initScreenSize(adContainer.getContext());
            adContainerParam.width = UIUtils.screenWidth * 2 / 3;
            adContainerParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adContainer.setLayoutParams(adContainerParam);
        }

        controlLayout.setVisibility(View.VISIBLE);
        // 时长超过 15 秒才显示可拖动的进度条
        seekLayout.setVisibility(feed.getVideoDuration() > 15 ? View.VISIBLE : View.GONE);
        seekLayout.setSeekEnabled(feed.getVideoDuration() > 15);
        seekLayout.ooo0OoO(false);
        // The max is the duration in seconds times 1000. Example: a 20 s video gives 20000, so a
        // 15 s video gets an invisible bar that cannot be dragged.
        seekLayout.setMax(feed.getVideoDuration() * 1000);
        seekLayout.setProgress(Long.valueOf(playerView.getCurrentPosition()).intValue());

        // The author name is shown as @ followed by the name, and is left unchanged when there is
        // no user.
        FeedUser user = feed.user;
        if (user != null) {
            Object[] args = {user.name};
            Pattern pattern = StringUtils.PATTERN;
            nameView.setText(String.format(Locale.getDefault(), "@%s", args));
        }
        nameView.setTextSize(SettingsManager.getInstance().config.authorNameSize);
        // A positive count is formatted with NumberFormatter.format(…, 2). Zero or less shows a
        // placeholder string resource instead, and the share count follows the same rule.
        int commentCount = feed.commentCount;
        if (commentCount > 0) {
            commentView.setText(NumberFormatter.format(commentCount, 2));
        } else {
            commentView.setText(R.string.ttdp_str_comment_tag1);
        }
        int shareCount = feed.shareCount;
        if (shareCount > 0) {
            shareView.setText(NumberFormatter.format(shareCount, 2));
        } else {
            shareView.setText(R.string.ttdp_str_share_tag1);
        }
        likeCountView.setText(NumberFormatter.format(feed.likeCount, 2));

        descView.setText(String.valueOf(feed.title));
        descView.setTextSize(SettingsManager.getInstance().config.descSize);
        // The description is hidden when the title text is empty.
        descView.setVisibility(TextUtils.isEmpty(descView.getText().toString()) ? View.GONE : View.VISIBLE);
        musicMarquee.setTextSize(SettingsManager.getInstance().config.musicNameSize);
        if (feed.hasMusic()) {
            String musicName = feed.music.name;
            // A name that already starts with @ is used as is, so @song stays @song while song
            // becomes @song.
            if (musicName != null && musicName.startsWith("@")) {
                musicMarquee.setText(feed.music.name);
            } else {
                Object[] args = {feed.music.name};
                Pattern pattern = StringUtils.PATTERN;
                musicMarquee.setText(String.format(Locale.getDefault(), "@%s", args));
            }
            musicMarquee.oO0oOo00();
        }

        // Each listener is recreated or reassigned on every bind, so listeners that capture the
        // feed, such as the name and avatar ones, hold the current item.
        nameView.setOnClickListener(new AuthorNameClickListener(this, feed));
        copyLinkView.setOnClickListener(new CopyLinkClickListener(this));
        avatarView.setOnClickListener(new AvatarClickListener(this, feed));
        commentView.setOnClickListener(commentOpenListener);
        commentIcon.setOnClickListener(commentOpenListener);
        shareView.setOnClickListener(commentFrameListener);
        shareIcon.setOnClickListener(commentFrameListener);
        // The like button is reset with o00OOO() before its listener is set. Its liked state comes
        // from the feed flag or LikeStore, the same test toggleLike uses.
        likeButton.o00OOO();
        likeButton.setOnLikeListener(new LikeListener(this));
        likeCountView.setOnClickListener(likeTextListener);

        boolean isLike = item.liked || LikeStore.isLiked(item.groupId);
        if (isLike) {
            likeButton.setLiked(true);
        } else {
            likeButton.setLiked(false);
        }

        // Likes follow SettingsManager.isLikeEnabled, while share and comment need their config
        // values to equal 1. Ringtone videos never show comments.
        boolean showLike = SettingsManager.getInstance().isLikeEnabled();
        boolean showShare = SettingsManager.getInstance().config.shareEnabled == 1;
        boolean showComment = SettingsManager.getInstance().config.commentEnabled == 1;
        if (isRingtoneVideo()) {
            showComment = false;
        }

        // With likes visible, the comment icon, and for ringtone videos the ringtone icon, get a
        // 14 dp top margin. With likes hidden that margin drops to 0 and the like animation is
        // disabled.
        if (showLike) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) commentIcon.getLayoutParams();
            layoutParams.topMargin = UIUtils.dp2px(14f);
            commentIcon.setLayoutParams(layoutParams);
            if (isRingtoneVideo()) {
                ViewGroup.MarginLayoutParams ringIconParam = (ViewGroup.MarginLayoutParams) ringtoneIcon.getLayoutParams();
                ringIconParam.topMargin = UIUtils.dp2px(14f);
                ringtoneIcon.setLayoutParams(ringIconParam);
            }

            likeCountView.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);

            likeAnimLayout.setCanShowLikeAnim(true);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) commentIcon.getLayoutParams();
            layoutParams.topMargin = 0;
            commentIcon.setLayoutParams(layoutParams);
            if (isRingtoneVideo()) {
                ViewGroup.MarginLayoutParams ringIconParam = (ViewGroup.MarginLayoutParams) ringtoneIcon.getLayoutParams();
                ringIconParam.topMargin = 0;
                ringtoneIcon.setLayoutParams(ringIconParam);
            }
            likeCountView.setVisibility(View.GONE);
            likeButton.setVisibility(View.GONE);

            likeAnimLayout.setCanShowLikeAnim(false);
        }

        if (showComment) {
            commentView.setVisibility(View.VISIBLE);
            commentIcon.setVisibility(View.VISIBLE);
        } else {
            commentView.setVisibility(View.GONE);
            commentIcon.setVisibility(View.GONE);
        }

        if (showShare) {
            shareView.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
        } else {
            shareView.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
        }

        s imageLoader = s.oO0oOo00(root.getContext());
        // Cover source fallback order is the feed's coverUrl, then the video model's coverUrl,
        // then the first non-empty url in coverList. Null entries in that list are skipped.
        String url = feed.coverUrl;
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(url)) {
                VideoModel videoModel = feed.videoModel;
                if (videoModel != null) {
                    url = videoModel.coverUrl;
                }
            }
            if (TextUtils.isEmpty(url)) {
                List<CoverImage> coverList = feed.coverList;
                if (coverList != null) {
                    for (CoverImage cover : coverList) {
                        if (cover != null) {
                            url = cover.url;
                        }
                        if (!TextUtils.isEmpty(url)) {
                            break;
                        }
                    }
                }
            }
        }
        // The cover is decoded as RGB_565 and tagged draw_video. It is sized to half the video's
        // dimensions with a centre crop when both dimensions are positive. Example: 720x1280
        // becomes 360x640.
        ImageRequest req = imageLoader.o00OOO(url);
        req.tag("draw_video");
        req.options.config = Bitmap.Config.RGB_565;
        VideoInfo coverVideo = item.video;
        if (coverVideo != null && coverVideo.getWidth() > 0 && coverVideo.getHeight() > 0) {
            int coverWidth = coverVideo.getWidth() / 2;
            int coverHeight = coverVideo.getHeight() / 2;
            req.options.resize(coverWidth, coverHeight);
            req.centerCrop();
        }
        req.into(coverView, null);

        // The avatar is a 24.5 dp circle with a default head placeholder. A missing user passes a
        // null URL.
        FeedUser author = feed.user;
        String headPic;
        if (author != null) {
            headPic = author.avatarUrl;
        } else {
            headPic = null;
        }
        ImageRequest avatarReq = s.oO0oOo00(root.getContext()).o00OOO(headPic);
        avatarReq.tag("draw_video");
        avatarReq.options.config = Bitmap.Config.RGB_565;
        int width = UIUtils.dp2px(24.5f);
        int height = UIUtils.dp2px(24.5f);
        avatarReq.options.resize(width, height);
        avatarReq.placeholder(R.drawable.ttdp_head);
        avatarReq.roundAsCircle = true;
        avatarReq.into(avatarView, null);

        // The music icon uses the music's avatar when the feed has music and otherwise the
        // author's avatar, drawn as a 13.5 dp circle.
        String musicPic = feed.hasMusic() ? feed.music.avatarUrl : headPic;
        ImageRequest musicReq = s.oO0oOo00(root.getContext()).o00OOO(musicPic);
        musicReq.tag("draw_video");
        musicReq.placeholder(R.drawable.ttdp_music_avatar_default);
        int musicWidth = UIUtils.dp2px(13.5f);
        int musicHeight = UIUtils.dp2px(13.5f);
        musicReq.options.resize(musicWidth, musicHeight);
        musicReq.options.config = Bitmap.Config.RGB_565;
        musicReq.roundAsCircle = true;
        musicReq.into(musicLayout.getIconView(), null);

        // Any like animation left from the previous item is cleared, along with its pending
        // handler messages, before the new listener is attached.
        DPLikeAnimLayout animLayout = this.likeAnimLayout;
        animLayout.clearAnimation();
        animLayout.removeAllViews();
        LikeAnimController animController = animLayout.o0O0OOOo;
        if (animController != null) {
            Handler handler = animController.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        likeAnimLayout.setListener(new LikeAnimHolder(this, root));
        errorView.setRetryListener(new RetryListener(this, feed));
        // The video model is preferred as the player source, and the plain VideoInfo is used only
        // when the feed has none.
        playerView.setVideoListener(playerCallbacks);

        VideoModel playModel = feed.videoModel;
        if (playModel != null) {
            playerView.setUrl(playModel);
        } else {
            playerView.setUrl(feed.video);
        }

        SettingsManager settings = SettingsManager.getInstance();
        // The search box needs config.searchEnabled equal to 1 and non-blank search words on the
        // item.
        boolean searchShow = settings.config.searchEnabled == 1 && !StringUtils.isBlank(item.searchWords);
        FrameLayout.LayoutParams topContainerParams = (FrameLayout.LayoutParams) topLeftContainer.getLayoutParams();
        DPWidgetDrawParams params = this.drawParams;
        int searchMarginLeft;
        // A negative or missing left margin falls back to 16 dp when the close button is hidden
        // and to 39 dp otherwise. A negative or missing top margin keeps the layout's current top
        // margin.
        if (params == null || (searchMarginLeft = params.mSearchLayoutLeftMargin) < 0) {
            searchMarginLeft = UIUtils.dp2px(params != null && params.mIsHideClose ? 16.0F : 39.0F);
        }
        DPWidgetDrawParams topParams = this.drawParams;
        int searchMarginTop;
        if (topParams == null || (searchMarginTop = topParams.mSearchLayoutTopMargin) < 0) {
            searchMarginTop = topContainerParams.topMargin;
        }
        topContainerParams.leftMargin = searchMarginLeft;
        topContainerParams.topMargin = searchMarginTop;
        topLeftContainer.setLayoutParams(topContainerParams);

        // The live icon starts hidden on every bind. The callback is registered only for
        // live-enabled pages, and onRecycle removes it in all cases.
        liveEnabled = settings.config.liveEnabled != 0 && fromType == 0 && this.drawParams.mDrawContentType != 2;
        liveIcon.setVisibility(View.GONE);
        if (liveEnabled) {
            LiveManager.addCallback(liveCallback);
        }

        if (searchShow) {
            searchLayout.setVisibility(View.VISIBLE);
            searchWords.setText(item.searchWords);
            searchLayout.setOnClickListener(new TrendingWordClickListener(this));
        } else {
            searchLayout.setVisibility(View.GONE);
        }

        // Because both ad fields were cleared earlier in this method, a load starts whenever the
        // item carries a draw or interstitial ad with a non-empty code id. Each callback receives
        // this holder, and showDrawAd and showInterstitialAd do nothing until their ad is
        // non-null.
        if (this.item != null) {
            Feed adItemData = this.item.getDrawAd();
            if (adItemData != null && !TextUtils.isEmpty(adItemData.adCodeId) && adManager == null) {
                AdRequest adInfo = new AdRequest();
                adInfo.codeId = adItemData.adCodeId;
                adInfo.feed = this.item;
                AdManager.getInstance().load(drawAdConfig, adInfo, new DrawAdLoadCallback(this));
            }
        }
        if (this.item != null) {
            Feed adItemData = this.item.getInterstitialAd();
            if (adItemData != null && !TextUtils.isEmpty(adItemData.adCodeId) && bannerAd == null) {
                AdRequest adInfo = new AdRequest();
                adInfo.codeId = adItemData.adCodeId;
                adInfo.feed = this.item;
                AdManager.getInstance().load(interstitialAdConfig, adInfo, new InterstitialAdLoadCallback(this));
            }
        }
    }
}
