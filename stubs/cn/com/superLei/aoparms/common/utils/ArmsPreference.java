// Stand-in for AopArms (cn.com.superLei:aop-arms), which no registry serves: the members the app calls.
package cn.com.superLei.aoparms.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The store behind the aspects' keys: SharedPreferences "share_data", objects kept serialized.
 */
public final class ArmsPreference {

    private ArmsPreference() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        String stored = preferences(context).getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.DEFAULT)))) {
            return (T) in.readObject();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void put(Context context, String key, Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject((Serializable) value);
        } catch (Exception e) {
            throw new IllegalArgumentException("Unable to keep " + key, e);
        }
        preferences(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
    }

    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).commit();
    }

    public static void clear(Context context) {
        preferences(context).edit().clear().commit();
    }
}
