package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.vimedia.ad.common.ADDefine;
import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.api.Constant;
import com.vimedia.core.kinetic.config.ADConfig;
import com.vimedia.core.kinetic.jni.CoreNative;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;

import dp.content.sdk.core.main.utils.SdkGlobal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.sdk.ads.api.AdLoadError;

/** The ad and content SDK stand-ins in stubs/ load, show and report as a real SDK would. */
@RunWith(RobolectricTestRunner.class)
public class AdStandInsTest {

    @Test
    public void rewardedPlaceholderReportsLoadShowClickRewardClose() {
        ADConfig.ADPositionList positions = new ADConfig.ADPositionList();
        positions.add(new ADConfig.ADPosition("reward_pos", ADParam.TYPE_REWARDED, "unit1"));
        ADConfig.setCurrent(new ADConfig(positions));
        List<String> events = new ArrayList<>();
        ADManager.getInstance().setADParamCallback(new ADManager.oO0oOo00() {
            @Override
            public void o00OOO(ADParam param, int status) {
                events.add("status" + status);
            }

            @Override
            public void oO0oOo00(ADParam param) {
                events.add("click");
            }

            @Override
            public void ooo0OoO(ADParam param, ADDefine.ADResult result, AdLoadError loadError) {
                events.add("load" + result);
            }

            @Override
            public void ooO0oo(ADParam param) {
                events.add("reward");
            }
        });
        assertTrue(ADManager.getInstance().isADReady("reward_pos"));
        ADParam param = ADManager.getInstance().getReadyParam("reward_pos");
        NativeData data = new NativeData(param);
        FrameLayout container = new FrameLayout(PlaceholderAd.context());
        data.o00ooO00(container, Collections.emptyList(), new FrameLayout.LayoutParams(-1, -1));
        assertEquals("Ad", ((TextView) container.getChildAt(0)).getText().toString());
        container.getChildAt(0).performClick();
        param.setStatusClosed();
        assertTrue(param.isDiscarded());
        assertEquals(List.of("status1", "status3", "loadSUCCESS", "status4", "status5", "click", "reward", "status6", "status7"), events);
        ADManager.getInstance().setADParamCallback(null);
    }

    @Test
    public void configUpdateReachesListenersThroughTheSource() {
        List<String> results = new ArrayList<>();
        CoreNative.ConfigListener listener = (type, code) -> results.add(type + ":" + code);
        CoreNative.addConfigListener(listener);
        CoreNative.nativeUpdateADCfg();
        CoreNative.setConfigSource(type -> Constant.CFGCODE.SUCCESS);
        CoreNative.nativeUpdateMMChl();
        CoreNative.setConfigSource(null);
        assertEquals(List.of("CTYPE_AD:FAIL_NET", "CTYPE_MM:SUCCESS"), results);
        assertEquals(1, Constant.CFGTYPE.CTYPE_AD.ordinal());
    }

    @Test
    public void baiduContentPageHasItemsAndOneAd() {
        List<IBasicCPUData> loaded = new ArrayList<>();
        NativeCPUManager manager = new NativeCPUManager(PlaceholderAd.context(), "app", new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdError(String message, int code) {
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> items) {
                loaded.addAll(items);
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> data) {
            }

            @Override
            public void onDisLikeAdClick(int position, String reason) {
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onExitLp() {
            }
        });
        manager.loadAd(1, 1022, true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, loaded.size());
        long ads = loaded.stream().filter(item -> "ad".equals(item.getType())).count();
        assertEquals(1, ads);
        View view = new View(PlaceholderAd.context());
        loaded.get(0).handleClick(view);
        assertFalse(Shadows.shadowOf((android.app.Application) PlaceholderAd.context()).getNextStartedActivity() == null);
    }

    @Test
    public void dpNewsWidgetIsAPlainPageThatFinishesItsRefresh() {
        List<String> events = new ArrayList<>();
        DPSdk.init(PlaceholderAd.context(), "config", new DPSdkConfig.Builder()
                .initListener(success -> events.add("init" + success)).build());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SdkGlobal.context != null);
        Fragment page = DPSdk.factory().createNewsTabs(DPWidgetNewsParams.obtain().listener(new IDPNewsListener() {
            @Override
            public void onDPRefreshFinish() {
                events.add("refreshed");
            }
        })).getFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("News", ((TextView) page.getView()).getText().toString());
        assertEquals(List.of("inittrue", "refreshed"), events);
    }

    @Test
    public void dpDrawItemLayoutInflatesWithTheStandInViews() {
        View root = android.view.LayoutInflater.from(PlaceholderAd.context()).inflate(R.layout.ttdp_item_draw_video, null);
        assertTrue(root.findViewById(R.id.ttdp_draw_item_player) instanceof DPPlayerView);
        DPLikeButton like = root.findViewById(R.id.ttdp_draw_item_like_button);
        like.performClick();
        assertTrue(like.o0O0OOOo);
    }
}
