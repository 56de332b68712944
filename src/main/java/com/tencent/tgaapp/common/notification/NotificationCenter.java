/*
 * Keeps a list of subscribers for each event class, with no duplicates; subscribe and unsubscribe
 * edit it under the instance lock. Delivery matches the event's exact runtime class, so a
 * subscriber registered for a superclass or interface receives nothing.
 */
package com.tencent.tgaapp.common.notification;

import com.tencent.common.thread.MainLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's event bus: subscribers register for an event class; post hands the event to each
 * subscriber of its class, later, on the main thread.
 */
public class NotificationCenter {
    private static final NotificationCenter instance = new NotificationCenter();

    private final Map<Class<?>, List<Subscriber<?>>> subscribers = new HashMap<Class<?>, List<Subscriber<?>>>();

    public static NotificationCenter getInstance() {
        return instance;
    }

    public synchronized <T> void subscribe(Class<T> type, Subscriber<T> subscriber) {
        List<Subscriber<?>> list = subscribers.get(type);
        if (list == null) {
            list = new ArrayList<Subscriber<?>>();
            subscribers.put(type, list);
        }
        // A second subscribe of the same subscriber for the same class is ignored, so it receives
        // each event once.
        if (!list.contains(subscriber)) {
            list.add(subscriber);
        }
    }

    public synchronized <T> void unsubscribe(Class<T> type, Subscriber<T> subscriber) {
        List<Subscriber<?>> list = subscribers.get(type);
        if (list != null) {
            list.remove(subscriber);
        }
    }

    public void post(final Object event) {
        MainLooper.getInstance().post(new Runnable() {
            @Override
            public void run() {
                deliver(event);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object event) {
        List<Subscriber<?>> list;
        // The list is copied under the lock and walked outside it. A subscriber may therefore
        // subscribe or unsubscribe during onEvent without disturbing this pass; the change applies
        // from the next event on.
        synchronized (this) {
            list = subscribers.get(event.getClass());
            list = list == null ? new ArrayList<Subscriber<?>>() : new ArrayList<Subscriber<?>>(list);
        }
        for (Subscriber<?> subscriber : list) {
            ((Subscriber<Object>) subscriber).onEvent(event);
        }
    }
}
