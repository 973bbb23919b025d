// Stand-in for the VIMedia ad SDK's load-error type, which is not served; the code names it
// app.sdk.ads.api.AdLoadError (ADParam.getLoadError(), the load callback of ADManager).
package app.sdk.ads.api;

public class AdLoadError {
    private final String code;
    private final String message;
    private final String detail;
    private final String source;

    public AdLoadError(String code, String message, String detail, String source) {
        this.code = code;
        this.message = message;
        this.detail = detail;
        this.source = source;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public String getSource() {
        return source;
    }

    public String errorMessage() {
        return message;
    }

    public String describe() {
        return "[" + code + "] " + message + (detail == null ? "" : " (" + detail + ")") + (source == null ? "" : " from " + source);
    }

    @Override
    public String toString() {
        return describe();
    }
}
