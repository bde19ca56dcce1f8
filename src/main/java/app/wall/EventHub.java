/*
 * Fans each posted event out to every registered receiver in registration order, on the posting
 * thread. The copy-on-write list lets a receiver register during a post without disturbing that
 * loop.
 */
package app.wall;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventHub {
    private static final EventHub DEFAULT = new EventHub();
    private final List<Consumer<Object>> receivers = new CopyOnWriteArrayList<>();

    public static EventHub getDefault() {
        return DEFAULT;
    }

    public void register(Consumer<Object> receiver) {
        receivers.add(receiver);
    }

    public void post(Object event) {
        for (Consumer<Object> receiver : receivers) receiver.accept(event);
    }
}
