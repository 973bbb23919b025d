package app.news.dpsdk;

import com.bytedance.sdk.dp.DPSdkConfig;

import app.ui.fragment.host.EventNames;
import app.log3.TaggedLogger;
import strings.codec.StringDecoder;
import o00000oO.oOo0oooo.o00OOO.o00oO0o;

public final class SdkInitializer implements DPSdkConfig.InitListener {

    public static final SdkInitializer INSTANCE = new SdkInitializer();

    /**
     * 初始化
     */
    @Override
    public final void onInitComplete(boolean success) {
        DpSdkInitializer instance = DpSdkInitializer.instance;
        TaggedLogger.info(EventNames.INSTANCE, StringDecoder.decode(new byte[]{}, 221),
                o00oO0o.o0O0OOOo(StringDecoder.decode(new byte[]{}, 7), success), null, 4, null);
        DpSdkInitializer.initResult.setResult(success);
    }
}
