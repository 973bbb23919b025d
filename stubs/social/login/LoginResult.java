// Stand-in for the result type of the VIMedia social SDK (com.vimedia.social), which is not served; the code names
// it social.login.LoginResult. Code 1 is success.
package social.login;

public class LoginResult {
    private final int code;
    private final String message;

    public LoginResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoginResult[" + code + ", " + message + "]";
    }
}
