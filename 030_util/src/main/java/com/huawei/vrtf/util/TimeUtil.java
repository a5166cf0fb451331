package com.huawei.vrtf.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Time tools. It provides third-party calling services.
 * Precise timing can be achieved by calling start and stop.
 * Tag method represents a tuple, which can be used to obtain the correct time interval.
 *
 */
public final class TimeUtil {
    /**
     * Static and not synchronized; tags that run at the same time from several threads share this
     * list.
     */
    private static List<TimeInfo> list = new ArrayList<TimeInfo>();

    private TimeUtil() {
    }

    /**
     * Gets the system time, The format of the  is: "yyyy-MM-dd HH:mm:ss"
     *
     * @return the system time
     */
    public static String getTime() {
        Date ddate = new Date();
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(ddate);
    }

    /**
     * Gets the system year, The format of the year is: "yyyy"
     *
     * @return the system year
     */
    public static String getYear() {
        Date ddate = new Date();
        DateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(ddate);
    }

    /**
     * format date by usec
     *
     * @param usec the time in usec
     * @return the time match "yyyy-MM-dd HH:mm:ss.SSS" format
     */
    public static String formatToDate(Long usec) {
        // Microseconds are turned into milliseconds, e.g. 1500000 becomes 1500.
        Date ddate = new Date(usec / 1000);
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return sdf.format(ddate);
    }

    /**
     * format date by specified format
     *
     * @param usec   the time in usec
     * @param format specified format
     * @return time with specified format
     */
    public static String formatToMin(Long usec, String format) {
        // yyyy-MM-dd HH:mm:ss
        Date date = new Date(usec);
        DateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * start record time
     *
     * @param tag tag
     */
    public static void start(String tag) {
        Long startTime = System.currentTimeMillis();
        TimeInfo timeInfo = new TimeInfo(startTime, tag);
        // Restarting a tag throws away its earlier start, so each tag has at most one pending
        // entry.
        list.removeIf(it -> it.equals(timeInfo));
        list.add(timeInfo);
    }

    /**
     * stop recording and get time
     *
     * @param tag    tag
     * @param format specified format
     * @return time with specified format
     */
    public static String getStopMin(String tag, String format) {
        Long stop = stop(tag);
        // The elapsed time is formatted as an epoch date in the default time zone, so an hour
        // format shows an offset.
        return formatToMin(stop, format);
    }

    /**
     * gets the time of latency
     *
     * @param tag tag
     * @return the time consumed
     */
    public static Long stop(String tag) {
        Long stopTime = System.currentTimeMillis();
        TimeInfo timeInfo = new TimeInfo(stopTime, tag);

        // failed to get data
        if (!list.contains(timeInfo)) {
            LogUtil.getLogger().warn("Cannot find tag: " + timeInfo);
        }

        TimeInfo toDel = null;
        // An unknown tag gives 0 after the warning.
        Long duration = 0L;
        for (TimeInfo startInfo : list) {
            // A null tag makes this throw.
            if (startInfo.tag.equals(tag)) {
                toDel = startInfo;
                duration = System.currentTimeMillis() - startInfo.startTime;
                break;
            }
        }

        if (toDel != null) {
            list.remove(toDel);
        }
        return duration;
    }
}
