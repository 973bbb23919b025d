package app.draw.video.holder;

import java.util.Map;

/**
 * What a draw page's events are logged under: the list's category (its tab), the scene (the session) and the common
 * parameters; playReported keeps the play event to once a selection.
 */
public class DrawEventLogger {
    public String category;
    public String scene;
    public Map<String, Object> commonParams;
    public boolean playReported;

    public void setParams(String sessionId, String tabName, Map<String, Object> commonParams) {
        this.scene = sessionId;
        this.category = tabName;
        this.commonParams = commonParams;
    }
}
