// Stand-in for the VIMedia social SDK (com.vimedia.social.SocialManager, WeChat sign-in and sharing), which is not
// served. It answers as a client with no WeChat app and no account would: no social agent is supported, nothing is
// shared, and a user-info update reports failure.
package com.vimedia.social;

import android.util.Log;

import java.util.HashMap;

import social.login.LoginCallback;
import social.login.LoginResult;
import standin.PlaceholderAd;

public final class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();

    private SocialManager() {
    }

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupportSocialAgent(int type) {
        return false;
    }

    public void share(HashMap<String, String> params) {
        Log.i("SocialManager", "no social agent to share " + params);
    }

    public void updateUserInfo(int type, LoginCallback callback) {
        PlaceholderAd.post(() -> callback.onLoginResult(new LoginResult(0, "not logged in")));
    }
}
