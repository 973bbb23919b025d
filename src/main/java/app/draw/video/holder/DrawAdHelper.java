package app.draw.video.holder;

import java.util.HashMap;
import java.util.Map;

/** The draw page's ads: the extra parameters handed on with them (to the comment page too). */
public class DrawAdHelper {
    public Map<String, Object> extraParams = new HashMap<>();
}
