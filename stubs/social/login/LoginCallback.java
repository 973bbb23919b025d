// Stand-in for the callback type of the VIMedia social SDK (com.vimedia.social), which is not served; the code names
// it social.login.LoginCallback.
package social.login;

public interface LoginCallback {
    void onLoginResult(LoginResult result);
}
