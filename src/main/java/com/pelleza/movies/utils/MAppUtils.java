/*
 * Small helpers: reads a color resource through the context's Resources, and checks an 11-digit
 * mobile number against a fixed set of prefixes.
 */
package com.pelleza.movies.utils;

import android.content.Context;

import java.util.regex.Pattern;

public class MAppUtils {

    public static int getColor(Context context, int colorId) {
        return context.getResources().getColor(colorId);
    }

    public static boolean isPhoneNumber(String phone) {
        // A null phone throws NullPointerException here; the pattern's three-digit prefix plus
        // eight digits also totals 11.
        if (phone.length() != 11) {
            return false;
        }
        return Pattern
                .compile(
                        "^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[189]|166)[0-9]{8}")
                .matcher(phone).matches();
    }

}
