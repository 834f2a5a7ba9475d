// Stand-in for the date helper of the MVPArms fork the app was built on (me.jessyan:arms, not
// served). The app calls it under obfuscated names only; the names here are the stand-in's own.
package com.jess.arms.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** -1 when the text does not fit the pattern. */
    public static long getMillis(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String getNowString(String pattern) {
        return date2String(new Date(), pattern);
    }
}
