package com.ixvomex.same.walk;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtils {
    /**
     * 计算两个时间戳所在日期相差的天数（第二个减第一个）
     *
     * @param timeStamp1 起始时间戳
     * @param timeStamp2 结束时间戳
     * @return 相差天数
     */
    public static int daysBetween(long timeStamp1, long timeStamp2) {
        Date date1 = new Date(timeStamp1);
        Date date2 = new Date(timeStamp2);
        java.util.Calendar calTemp1 = java.util.Calendar.getInstance();
        calTemp1.setTime(date1);
        java.util.Calendar calTemp2 = java.util.Calendar.getInstance();
        calTemp2.setTime(date2);

        int day1 = calTemp1.get(Calendar.DAY_OF_YEAR);
        int day2 = calTemp2.get(Calendar.DAY_OF_YEAR);

        int year1 = calTemp1.get(Calendar.YEAR);
        int year2 = calTemp2.get(Calendar.YEAR);

        if (year1 != year2) {// 不同年
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {// 闰年
                    timeDistance += 366;
                } else {// 不是闰年
                    timeDistance += 365;
                }
            }

            return timeDistance + (day2 - day1);
        } else {// 同一年
            return day2 - day1;
        }
    }

    public static String formatDateDefault(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        return sdf.format(time);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateWithPattern(long time, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String date = simpleDateFormat.format(new Date(time));
        return date;
    }

    /**
     * 判断时间戳所在日期是否早于今天；0 也视为早于今天
     */
    public static boolean isBeforeToday(long timestamp) {
        if (timestamp == 0) {
            return true;
        }

        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTimeInMillis(timestamp);
        int year = calendarDate.get(Calendar.YEAR);
        int dayOfYear = calendarDate.get(Calendar.DAY_OF_YEAR);

        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(System.currentTimeMillis());
        int yearNow = calendarNow.get(Calendar.YEAR);
        int dayOfYearNow = calendarNow.get(Calendar.DAY_OF_YEAR);

        if (yearNow > year) {//当前年份大于指定日期的年份
            return true;
        }

        if (yearNow == year && dayOfYearNow > dayOfYear) {
            //年份相同，当前日期大于指定日期
            return true;
        }

        return false;
    }

    /**
     * 是否是同一天
     * @param firstTime
     * @param secondTime
     * @return
     */
    public static boolean isSameDay(long firstTime, long secondTime) {
        Calendar firstCalendar = Calendar.getInstance();
        firstCalendar.setTime(new Date(firstTime));

        Calendar secondCalendar = Calendar.getInstance();
        secondCalendar.setTime(new Date(secondTime));

        return firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)
                && firstCalendar.get(Calendar.MONTH) == secondCalendar.get(Calendar.MONTH)
                && firstCalendar.get(Calendar.DAY_OF_MONTH) == secondCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 将秒数转换为时长文本
     * @param duration 单位秒
     */
    public static String formatDuration(int duration) {
        if (duration <= 0 ) return StringDecoder.decode("");
        int minute = duration / 60;
        if (minute < 60) {
            int second = duration%60;
            return padTwoDigits(minute) + StringDecoder.decode("") + padTwoDigits(second);
        } else {
            int hour = minute / 60;
            // 小时数超过两位时直接返回
            if (hour > 99) return StringDecoder.decode("");
            minute = minute%60;
            int second = duration - hour*3600 - minute*60;
            return padTwoDigits(hour) + StringDecoder.decode("") + padTwoDigits(minute) + StringDecoder.decode("") + padTwoDigits(second);
        }
    }

    /**
     * 0 到 9 的数字加前缀，其余直接转为文本
     * @param number 数字
     */
    public static String padTwoDigits(int number) {
        if (number >= 0 && number < 10) {
            return StringDecoder.decode("") + Integer.toString(number);
        } else {
            return number+"";
        }
    }
}
