// Stand-in for the Baidu mobads content SDK (com.baidu.mobads.sdk.api), which is not served: landing-page font sizes.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    LARGE,
    EXTRA_LARGE,
    XX_LARGE
}
