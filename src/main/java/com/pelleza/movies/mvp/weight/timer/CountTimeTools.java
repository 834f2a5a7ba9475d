/*
 * Turns a millisecond count into clock text for a countdown. getCountTime leaves out leading zero
 * hour and minute fields, getCountTimeByLong always gives HH:MM:SS, and getCountTimes gives whole
 * seconds. The two clock formats first cut milliseconds down to whole seconds by integer division.
 * They then take out hours and minutes in that order and pad each field below 10 with a leading
 * zero. i reads the log flag but writes nothing.
 */
package com.pelleza.movies.mvp.weight.timer;

/**
 * 类描述：通用工具类
 */
public final class CountTimeTools {



    /***日志开关****/
    private static boolean isLog = true;

    private static final String TAG = "CountDownTimer";


    /**
     * 转换时分秒
     */
    public static String getCountTime(long interval)
    {
        // Integer division drops the sub-second rest, so 1999 ms counts as 1 second.
        long time =  interval / 1000; // 剩余一共多少秒
        long hour = 0;  // 剩余多少小时
        long minute = 0; // 剩余多少分钟

        if(3600L <= time)
        {
            hour = time / 3600L;
            time = time - (hour * 3600L);
        }

        if(60L <= time)
        {
            minute = time / 60L;
            time = time - (minute * 60L);
        }

        // Only a negative interval gets here, because both branches above leave time in 0..59;
        // -5000 shows as "00".
        if(0 > time)
        {
            time = 0;
        }
        StringBuilder sb = new StringBuilder();
        // Hour is left out when zero, and minute too when there is no hour: 3725000 gives
        // "01:02:05", 3605000 gives "01:00:05", 65000 gives "01:05", 5000 gives "05".
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0").append(hour).append(":");
            } else {
                sb.append(hour).append(":");
            }
        }
        if (minute > 0 || hour > 0) {
            if (minute < 10) {
                sb.append("0").append(minute).append(":");
            } else {
                sb.append(minute).append(":");
            }
        }
        if (time < 10) {
            sb.append("0").append(time);
        } else {
            sb.append(time);
        }
        return sb.toString();
    }

    /**
     * 转换时分秒
     */
    public static String getCountTimeByLong(long interval)
    {
        long time =  interval / 1000; // 剩余一共多少秒
        long hour = 0;  // 剩余多少小时
        long minute = 0; // 剩余多少分钟

        if(3600L <= time)
        {
            hour = time / 3600L;
            time = time - (hour * 3600L);
        }

        if(60L <= time)
        {
            minute = time / 60L;
            time = time - (minute * 60L);
        }

        if(0 > time)
        {
            time = 0;
        }
        StringBuilder sb = new StringBuilder();
        // Unlike getCountTime, every field is always printed, so 65000 gives "00:01:05" and
        // 360000000 gives "100:00:00".
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        if (time < 10) {
            sb.append("0").append(time);
        } else {
            sb.append(time);
        }
        return sb.toString();
    }

    /**
     * 转换为剩余秒数
     */
    public static String getCountTimes(long interval)
    {
        long time =  interval / 1000; // 剩余一共多少秒

        // Nothing is clamped here, so -5000 gives "-5".
        return String.valueOf(time);
    }



    /**
     * 打log（当前不输出任何内容）
     * */
    public static void i(String msg) {
        if(isLog) {
            // 当前不输出日志
        }
    }
}
