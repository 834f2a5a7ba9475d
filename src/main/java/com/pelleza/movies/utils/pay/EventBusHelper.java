/*
 * Connects a screen that implements EventBusSubscriber to the default EventBus through a Bridge
 * kept per subscriber in a static map. register creates and subscribes the bridge, and unregister
 * removes it. The bridge turns each PayResult status into one of the three callbacks.
 */
package com.pelleza.movies.utils.pay;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the pay results that PayDialogHelper posts to the registered screen, between register
 * and unregister.
 */
public class EventBusHelper {

    private static final Map<Object, Bridge> bridges = new HashMap<>();

    private EventBusHelper() {
    }

    public static EventBusHelper getInstance(Activity activity) {
        return new EventBusHelper();
    }

    public void register(Object subscriber) {
        // Subscribers that are not EventBusSubscribers are ignored, and a second register of the
        // same object does nothing, so a bridge is never registered twice.
        if (subscriber instanceof EventBusSubscriber && !bridges.containsKey(subscriber)) {
            Bridge bridge = new Bridge((EventBusSubscriber) subscriber);
            bridges.put(subscriber, bridge);
            EventBus.getDefault().register(bridge);
        }
    }

    public void unregister(Object subscriber) {
        // Unregistering an object that was never registered does nothing.
        Bridge bridge = bridges.remove(subscriber);
        if (bridge != null) {
            EventBus.getDefault().unregister(bridge);
        }
    }

    public static class Bridge {

        private final EventBusSubscriber subscriber;

        Bridge(EventBusSubscriber subscriber) {
            this.subscriber = subscriber;
        }

        @Subscribe
        public void onPayResult(PayDialogHelper.PayResult result) {
            // Any status other than SUCCESS or CANCEL, including FAILURE, goes to showPayFailure.
            if (result.status == PayDialogHelper.PayResult.SUCCESS) {
                subscriber.showPaySuccess();
            } else if (result.status == PayDialogHelper.PayResult.CANCEL) {
                subscriber.showPayCancel();
            } else {
                subscriber.showPayFailure();
            }
        }
    }
}
