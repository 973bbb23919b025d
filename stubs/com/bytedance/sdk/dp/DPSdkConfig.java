// Stand-in for the ByteDance DP content SDK (com.bytedance.sdk.dp), which is not served: the init options.
package com.bytedance.sdk.dp;

/**
 * DPSdk.init here reads only initListener; debug and needInitAppLog change nothing, unlike the
 * SDK, whose init applies them.
 */
public final class DPSdkConfig {
    final boolean debug;
    final boolean needInitAppLog;
    final InitListener initListener;

    DPSdkConfig(Builder builder) {
        this.debug = builder.debug;
        this.needInitAppLog = builder.needInitAppLog;
        this.initListener = builder.initListener;
    }

    public interface InitListener {
        void onInitComplete(boolean success);
    }

    public static final class Builder {
        private boolean debug;
        private boolean needInitAppLog;
        private InitListener initListener;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder needInitAppLog(boolean needInitAppLog) {
            this.needInitAppLog = needInitAppLog;
            return this;
        }

        public Builder initListener(InitListener listener) {
            this.initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
