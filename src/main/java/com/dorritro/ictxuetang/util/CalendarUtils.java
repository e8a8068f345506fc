/*
 * Date string helpers built on SimpleDateFormat: a seven-day window ending at a server date,
 * conversion from one pattern to another, the current time as text, and parsing to epoch
 * milliseconds. Parse failures are printed and replaced by the current time or 0 rather than
 * thrown.
 */
package com.dorritro.ictxuetang.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历工具
 */
public class CalendarUtils {

    /**
     * 获得依服务器时间的倒退6天的日期字符串集合
     */
    public static List<String> generateDatesFrom(String serverTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date();
        try {
            // If the server time cannot be parsed, date stays at now. The six earlier days then
            // count back from today, while the last item is still the raw input.
            date = format.parse(serverTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        List<String> items = new ArrayList<>();
        // i runs from 6 down to 1, so the list is oldest first: from six days before the base date
        // to one day before it.
        for (int i = 6; i > 0; i--) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, -i);
            items.add(format.format(calendar.getTime()));
        }
        // The seventh item is the input string as given, not reformatted.
        items.add(serverTime);
        return items;
    }

    /**
     * 转换时间格式
     */
    public static String convertDate2String(String pattern, String expectedPattern, String target) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        SimpleDateFormat expectedFormat = new SimpleDateFormat(expectedPattern);
        Date date = new Date();
        try {
            // On a parse failure date stays at now, so the current time is formatted in
            // expectedPattern.
            date = format.parse(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return expectedFormat.format(date);
    }

    /**
     * 获取当前时间 pattern = "yyyy/MM/dd HH:mm:ss"
     */
    public static String getCurrentDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * 将时间字符串转换成差值
     */
    public static long convertString2Interval(String target,String pattern){
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            // The result is milliseconds since the epoch, not a difference, and it is 0 when
            // parsing fails.
            return format.parse(target).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
