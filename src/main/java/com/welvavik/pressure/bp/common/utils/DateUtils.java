package com.welvavik.pressure.bp.common.utils;

import androidx.core.util.Pair;

import com.welvavik.pressure.bp.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    public static final String DEFAULT_PATTERN = StringDecryptor.decryptString("", "");
    public static final String SHORT_DATE_PATTERN = StringDecryptor.decryptString("", "");
    public static final String LONG_DATE_PATTERN = StringDecryptor.decryptString("", "");
    public static final String DATE_TIME_PATTERN = StringDecryptor.decryptString("", "");
    public static final String TIME_PATTERN = StringDecryptor.decryptString("", "");
    public static final String MONTH_PATTERN = StringDecryptor.decryptString("", "");
    public static final String YEAR_PATTERN = StringDecryptor.decryptString("", "");
    public static final String WEEK_PATTERN = StringDecryptor.decryptString("", "");

    private static Calendar calendar = Calendar.getInstance();
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.getDefault());

    /**
     * Format elapsed time(millisecond) to duration string.
     *
     * @param start          Start time(millisecond).
     * @param end            End time(millisecond).
     * @param durationFormat Not used.
     * @return Duration string.
     */
    public static String formatElapsed(final long start, final long end, final String durationFormat) {
        long elapsed = end - start;
        long h = elapsed / 3600000;
        long m = (elapsed % 3600000) / 60000;
        long s = ((elapsed % 3600000) % 60000) / 1000;
        String hh = h < 10 ? StringDecryptor.decryptString("", "") + h : h + "";
        String mm = m < 10 ? StringDecryptor.decryptString("", "") + m : m + "";
        String ss = s < 10 ? StringDecryptor.decryptString("", "") + s : s + "";
        return hh + StringDecryptor.decryptString("", "") + mm + StringDecryptor.decryptString("", "") + ss;
    }


    /**
     * Mills before removing time zone offset.
     *
     * @param millis instance of time in mills
     * @return time in mills
     */
    public static long removeTimeZoneOffset(final long millis) {
        return millis - calendar.getTimeZone().getOffset(millis);
    }

    /**
     * Mills after adding time zone offset.
     *
     * @param millis instance of time in mills
     * @return time in mills
     */
    public static long addTimeZoneOffset(final long millis) {
        return millis + calendar.getTimeZone().getOffset(millis);
    }

    /**
     * Differences of 2 days.
     *
     * @param startMills start date time in mills
     * @param endMills   end date time in mills
     * @return difference of 2 days
     */
    public static int daysBetween(long startMills, long endMills) {
        startMills = startOfDay(startMills);
        endMills = startOfDay(endMills);
        long diff = endMills - startMills;
        return (int) Math.round((double) diff / ONE_DAY_MILLIS);
    }

    /**
     * Range of the current month
     *
     * @return min - max in mills
     */
    public static Pair<Long, Long> currentMonthRange() {
        return monthRange(System.currentTimeMillis());
    }

    /**
     * Range of the current week
     *
     * @return min - max in mills
     */
    public static Pair<Long, Long> currentWeekRange() {
        return weekRange(System.currentTimeMillis());
    }

    /**
     * Long to formatted date.
     *
     * @param mills long
     * @return String
     */
    public static String formatDefault(final long mills) {
        String result = "";
        try {
            result = formatMillis(mills, DEFAULT_PATTERN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param year   year
     * @param month  month
     * @param day    day
     * @param hour   hour
     * @param minute minute
     * @param second second
     * @return Date
     */
    public static Date makeDate(final int year, final int month, final int day, final int hour,
                                final int minute, final int second) {
        calendar.set(year, month, day, hour, minute, second);
        return calendar.getTime();
    }


    /**
     * @param year     year
     * @param month    month
     * @param day      day
     * @param hour     hour
     * @param minute   minute
     * @param second   second
     * @param isOffset if true, the zone and DST offsets are added
     * @return Date
     */
    public static Date makeDateWithOffset(final int year, final int month, final int day, final int hour,
                                          final int minute, final int second, final boolean isOffset) {
        calendar.set(year, month, day, hour, minute, second);
        if (isOffset) {
            calendar.add(Calendar.MILLISECOND, calendar.get(Calendar.ZONE_OFFSET));
            calendar.add(Calendar.MILLISECOND, calendar.get(Calendar.DST_OFFSET));
        }
        return calendar.getTime();
    }

    /**
     * @param mills in millisecond.
     * @return int[] of year, month, day, hour, minute
     */
    public static int[] toDateFields(final long mills) {
        calendar.setTimeInMillis(mills);
        int[] fields = new int[5];
        fields[0] = calendar.get(Calendar.YEAR);
        fields[1] = calendar.get(Calendar.MONTH);
        fields[2] = calendar.get(Calendar.DAY_OF_MONTH);
        fields[3] = calendar.get(Calendar.HOUR_OF_DAY);
        fields[4] = calendar.get(Calendar.MINUTE);
        return fields;
    }

    /**
     * Gets the number of days in that month.
     *
     * @param month the month, 0 = January
     */
    public static int daysInMonth(int year, int month) {
        calendar.setTimeInMillis(toMillis(year, month, 1, 1, 1));
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int dayOfMonth(long mills, final TimeZone timeZone) {
        int dayOfMonth = 1;
        try {
            calendar.setTimeInMillis(mills);
            if (timeZone == null) {
                calendar.setTimeZone(TimeZone.getDefault());
            } else {
                calendar.setTimeZone(timeZone);
            }
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTimeZone(TimeZone.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayOfMonth;
    }

    public static int dayOfWeek(long mills, final TimeZone timeZone) {
        int dayOfWeek = 0;
        try {
            calendar.setTimeInMillis(mills);
            if (timeZone == null) {
                calendar.setTimeZone(TimeZone.getDefault());
            } else {
                calendar.setTimeZone(timeZone);
            }
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            calendar.setTimeZone(TimeZone.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayOfWeek;
    }

    /**
     * Formats the mills with the given pattern.
     */
    public static String formatMillis(long mills, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mills);
        return dateFormat.format(c.getTime());
    }

    /**
     * Seconds to hour minute.
     *
     * @param seconds seconds in int
     * @return Pair of hour and minute
     */
    public static Pair<Integer, Integer> secondsToHourMinute(int seconds) {
        if (seconds >= 0) {
            int hour = seconds / 3600;
            int minute = seconds % 3600 / 60;
            return new Pair<>(hour, minute);
        } else {
            return new Pair<>(0, 0);
        }
    }

    /**
     * Milliseconds to hour minute.
     *
     * @param millis milliseconds in long
     * @return Pair of hour and minute
     */
    public static Pair<Integer, Integer> millisToHourMinute(long millis) {
        if (millis < 60000) {
            return new Pair<>(0, 0);
        } else if (millis > 60000 && millis < 3600000) {
            return new Pair<>(0, (int) (millis / 60000));
        } else {
            int hour = (int) (millis / 3600000);
            int minute = (int) (millis % 3600000 / 60000);
            return new Pair<>(hour, minute);
        }
    }

    /**
     * End of the day and return in mills
     */
    public static long endOfDay(final long mills) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mills);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 000);
        return c.getTimeInMillis();
    }

    /**
     * Start of the day and return in mills
     */
    public static long startOfDay(final long mills) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mills);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 000);
        return c.getTimeInMillis();
    }

    /**
     * Minutes to hour minute and return formatted string
     */
    public static String formatMinutes(final int minutes) {
        if (minutes >= 60) {
            return String.format(Locale.getDefault(),
                    StringDecryptor.decryptString("", ""),
                    minutes / 60,
                    minutes % 60);
        } else if (minutes >= 1) {
            return String.format(Locale.getDefault(),
                    StringDecryptor.decryptString("", ""),
                    minutes);
        } else {
            return StringDecryptor.decryptString("", "");
        }
    }


    /**
     * Duration in seconds to hours, minutes, second and return formatted string
     */
    public static String formatDurationCompact(int seconds) {
        if (seconds <= 0) {
            return StringDecryptor.decryptString("", "");
        }

        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;

        String result = "";

        if (hours > 0) {
            result += String.format(Locale.getDefault(),
                    StringDecryptor.decryptString("", ""),
                    hours);
        }

        if (minutes > 0) {
            result += String.format(Locale.getDefault(),
                    StringDecryptor.decryptString("", ""),
                    minutes);
        }

        if (secs > 0) {
            result += String.format(Locale.getDefault(),
                    StringDecryptor.decryptString("", ""),
                    secs);
        }

        return result;
    }

    /**
     * Duration in seconds to formatted hours, minutes and seconds.
     *
     * @param seconds number of seconds.
     * @return Formatted string.
     */
    public static String formatDurationHms(int seconds) {
        if (seconds <= 0) {
            return StringDecryptor.decryptString("", "");
        }

        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;

        if (hours > 0) {
            return String.format(Locale.getDefault(),
                    StringDecryptor.decryptString("", ""),
                    hours,
                    minutes,
                    secs);
        }
        return String.format(Locale.getDefault(),
                StringDecryptor.decryptString("", ""),
                minutes,
                secs);
    }

    public static String formatMinuteSecond(int seconds) {
        return String.format(Locale.getDefault(),
                StringDecryptor.decryptString("", ""),
                seconds / 60,
                seconds % 60);
    }


    /**
     * Seconds to hour and minute and returns the formatted string
     *
     * @param seconds seconds in int
     * @return Formatted hour and minute
     */
    public static String formatHourMinute(int seconds) {
        if (seconds >= 0) {
            int hour = seconds / 3600;
            int minute = seconds % 3600 / 60;
            String hh = hour < 10 ? StringDecryptor.decryptString("", "") + hour : hour + "";
            String mm = minute < 10 ? StringDecryptor.decryptString("", "") + minute : minute + "";
            return hh + StringDecryptor.decryptString("", "") + mm;
        } else {
            return StringDecryptor.decryptString("", "");
        }
    }

    /**
     * @param year   year
     * @param month  month
     * @param day    day
     * @param hour   hour
     * @param minute minute
     * @return mills
     */
    public static long toMillis(final int year, final int month, final int day, final int hour, final int minute) {
        calendar.set(year, month, day, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 000);
        return calendar.getTimeInMillis();
    }

    /**
     * Month range of the given mid mills time.
     *
     * @param mid time in millis
     * @return min {@code &} max in millis
     */
    public static Pair<Long, Long> monthRange(final long mid) {
        int[] dateFields = DateUtils.toDateFields(mid);
        int daysInMonth = DateUtils.daysInMonth(dateFields[0], dateFields[1]);
        Long min = DateUtils.startOfDay(DateUtils.startOfDay(mid) + ONE_DAY_MILLIS / 2 - (dateFields[2] - 1) * ONE_DAY_MILLIS);
        Long max = DateUtils.startOfDay(min + (daysInMonth * ONE_DAY_MILLIS) + ONE_DAY_MILLIS / 2) - 1000;
        return new Pair<>(min, max);
    }

    /**
     * Week range of the given mid mills time.
     *
     * @param mid time in millis
     * @return min {@code &} max in millis
     */
    public static Pair<Long, Long> weekRange(final long mid) {
        int day = DateUtils.dayOfWeek(mid, TimeZone.getDefault());
        Long min = DateUtils.startOfDay(DateUtils.startOfDay(mid) + ONE_DAY_MILLIS / 2 - (day - 1) * ONE_DAY_MILLIS);
        Long max = DateUtils.startOfDay(min + (7 * ONE_DAY_MILLIS) + ONE_DAY_MILLIS / 2) - 1000;
        return new Pair<>(min, max);
    }


    /**
     * Long to simple formatted date.
     *
     * @param mills millisecond time
     * @return String
     */
    public static String formatShortDate(final long mills) {
        String result = "";
        try {
            result = formatMillis(mills, SHORT_DATE_PATTERN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Long to long formatted date.
     *
     * @param mills millisecond time
     * @return String
     */
    public static String formatLongDate(final long mills) {
        String result = "";
        try {
            result = formatMillis(mills, LONG_DATE_PATTERN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
