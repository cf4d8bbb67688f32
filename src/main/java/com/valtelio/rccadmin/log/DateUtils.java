/*
 * Date helpers built on SimpleDateFormat and Calendar in the default time zone. They format a
 * timestamp given in seconds, count the days in a month, and reformat a date string from one
 * pattern to another. Each call creates its own formatter, so calls on different threads share no
 * formatter state.
 */
package com.valtelio.rccadmin.log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 格式化日期时间戳
     * @param timestamp 时间戳，单位秒
     * @param format 格式化日期
     * @return 日期字符串
     */
    public static String formatTimestamp(long timestamp,  String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
        // The timestamp is in seconds and Date takes milliseconds, so 86400 becomes 86400000, one
        // day after the epoch.
        Date date = new Date(timestamp * 1000);
        String time = dateFormat.format(date);
        return time;
    }

    public static int daysInMonth(int year, int month){
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.set(Calendar.YEAR, year);
        // month is 1-based here while Calendar.MONTH is 0-based, so March (3) is set as 2.
        aCalendar.set(Calendar.MONTH, month - 1);
        aCalendar.set(Calendar.DATE, 1);
        // Rolling the day back from 1 wraps to the last day without changing the month; February
        // 2024 gives 29.
        aCalendar.roll(Calendar.DATE, -1);
        int maxDate = aCalendar.get(Calendar.DATE);
        return maxDate;
    }

    public static String convertDate(String fromFormat, String toFormat, String date){
        try {
            // Null or empty input is returned unchanged. A parse failure prints the stack trace
            // and also returns the input unchanged.
            if(date!=null&&!"".equals(date)){
                SimpleDateFormat inputFormat = new SimpleDateFormat(fromFormat, Locale.CHINA);
                Date parsed = inputFormat.parse(date);
                SimpleDateFormat outputFormat = new SimpleDateFormat(toFormat, Locale.CHINA);
                date = outputFormat.format(parsed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

}
