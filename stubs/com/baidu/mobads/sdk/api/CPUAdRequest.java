// Stand-in for the Baidu mobads content SDK (com.baidu.mobads.sdk.api), which is not served: the request options.
package com.baidu.mobads.sdk.api;

/**
 * Only lpFontSize is read here; the download-confirm policy has no effect, unlike the SDK, which
 * applies it to app downloads.
 */
public final class CPUAdRequest {
    final CpuLpFontSize lpFontSize;
    final int downloadAppConfirmPolicy;

    CPUAdRequest(Builder builder) {
        this.lpFontSize = builder.lpFontSize;
        this.downloadAppConfirmPolicy = builder.downloadAppConfirmPolicy;
    }

    public static final class Builder {
        private CpuLpFontSize lpFontSize = CpuLpFontSize.EXTRA_LARGE;
        private int downloadAppConfirmPolicy;

        public Builder setLpFontSize(CpuLpFontSize size) {
            this.lpFontSize = size;
            return this;
        }

        public Builder setDownloadAppConfirmPolicy(int policy) {
            this.downloadAppConfirmPolicy = policy;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
