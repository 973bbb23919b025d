// Stand-in for the ByteDance DP content SDK (com.bytedance.sdk.dp), which is not served: a content widget.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
