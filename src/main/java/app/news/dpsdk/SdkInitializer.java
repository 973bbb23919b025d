/*
 * Singleton listener for SDK initialization. On completion it logs the outcome and stores the
 * success flag in DpSdkInitializer.initResult, where other code can read it.
 */
package app.news.dpsdk;

import com.bytedance.sdk.dp.DPSdkConfig;

import app.ui.fragment.host.EventNames;
import app.log3.TaggedLogger;
import strings.codec.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class SdkInitializer implements DPSdkConfig.InitListener {

    public static final SdkInitializer INSTANCE = new SdkInitializer();

    /**
     * 初始化
     */
    @Override
    public final void onInitComplete(boolean success) {
        DpSdkInitializer instance = DpSdkInitializer.INSTANCE;
        // The message appends the success flag to a decoded prefix.
        TaggedLogger.info(EventNames.INSTANCE, StringDecoder.decode(new byte[]{}, 221),
                Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, 7), success), null, 4, null);
        DpSdkInitializer.initResult.setValue(success);
    }
}
