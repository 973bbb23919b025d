// Stand-in for the ByteDance DP content SDK (com.bytedance.sdk.dp), which is not served: what DPSdk.factory() makes.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);
}
