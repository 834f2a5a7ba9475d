// Stand-in for PictureSelector 2.6 (com.github.LuckSiege.PictureSelector), whose served versions do
// not match the calls: the members the app calls.
package com.luck.picture.lib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Broadcasts inside the app, from the picker's preview to the screens that listen. */
public final class BroadcastManager {

    private static final BroadcastManager INSTANCE = new BroadcastManager();
    private final Map<String, List<BroadcastReceiver>> receivers = new HashMap<>();
    private Context context;

    public static BroadcastManager getInstance(Context context) {
        INSTANCE.context = context.getApplicationContext();
        return INSTANCE;
    }

    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        for (String action : actions) {
            receivers.computeIfAbsent(action, key -> new ArrayList<>()).add(receiver);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver, String... actions) {
        for (String action : actions) {
            List<BroadcastReceiver> list = receivers.get(action);
            if (list != null) {
                list.remove(receiver);
            }
        }
    }

    public void sendBroadcast(Intent intent) {
        for (BroadcastReceiver receiver : new ArrayList<>(receivers.getOrDefault(intent.getAction(), new ArrayList<>()))) {
            receiver.onReceive(context, intent);
        }
    }
}
