// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.bus), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. The SDK's bus.
package dp.content.sdk.core.main.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void post(Event event) {
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
