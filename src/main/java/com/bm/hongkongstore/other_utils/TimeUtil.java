/*
 * Static helpers that convert between date strings and millisecond timestamps with
 * SimpleDateFormat, and answer calendar questions: the weekday name, the number of days in a month
 * and the count of Monday-to-Friday days. Each method builds its own formatter and Calendar, so
 * calls share no state. Parse failures are printed and swallowed, so callers get a result based on
 * the current time instead of an exception.
 */
package com.bm.hongkongstore.other_utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
	/**
	 * 根据时间得到周几
	 * 
	 * @param date
	 * @return
	 */
	public static String getWeek(String date) {
		int year = 0;
		int month = 0;
		int day = 0;
		int dayforweek = 0;
		String dString = null;

		Calendar c = Calendar.getInstance();
		// Input must match yyyy-MM-dd; if parsing fails the calendar keeps the current time, so
		// today's weekday is returned.
		SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");// 日期转换
		try {
			c.setTime(simpledateformat.parse(date));// 设置日历时间
		} catch (ParseException e) {
			e.printStackTrace();
		}

		year = c.get(Calendar.YEAR);// 获得年份
		month = c.get(Calendar.MONTH);// 获得月份
		day = c.get(Calendar.DATE);// 获得日期
		dayforweek = c.get(Calendar.DAY_OF_WEEK);// 获得星期

		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the default branch only ever
		// receives Saturday.
		switch (dayforweek) {
		case 1:
			dString = "周日";
			break;
		case 2:
			dString = "周一";
			break;
		case 3:
			dString = "周二";
			break;
		case 4:
			dString = "周三";
			break;
		case 5:
			dString = "周四";
			break;
		case 6:
			dString = "周五";
			break;
		default:
			dString = "周六";
		}
		return dString;
	}

	/**
	 * 时间戳转化为格式化的字符串
	 * 
	 * @return 格式化时间
	 */
	public static String getStringFromDate(long date, String s) {
		Date day = new Date(date);
		SimpleDateFormat df = new SimpleDateFormat(s, Locale.getDefault());
		return df.format(day);
	}

	/**
	 * 格式化的字符串转化为时间戳
	 * 
	 * @return 时间戳
	 */
	public static long getDateFromString(String date, String s) {
		SimpleDateFormat df = new SimpleDateFormat(s, Locale.getDefault());
		// Preset to now, so unparsable input returns the current epoch milliseconds.
		Date day = new Date();

		try {
			day = df.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return day.getTime();
	}

	
	/**在一个月天数
	 *
	 */
	public static int getDaysFromMonth(String date, String s) {
		SimpleDateFormat df = new SimpleDateFormat(s, Locale.getDefault());
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(df.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	
	
	// 工作日周一到周五
	public static int countWorkDay(int year, int month) {
		int totalDate = 0;
		Calendar ca = Calendar.getInstance();
		ca.set(Calendar.YEAR,year);
		// The month argument is 1-based and Calendar months are 0-based, so 3 becomes index 2.
		ca.set(Calendar.MONTH, month-1);
		// Setting the day to 1 before the maximum is read keeps a current day such as 31 from
		// rolling a shorter month into the next one.
		ca.set(Calendar.DATE, 1);
		// 得到一个月最大的日，即这个月有多少天
		int max_date = ca.getActualMaximum(Calendar.DATE);
		for (int i = 1; i <= max_date; i++) {
			// 根据年月日，设置日历
			ca.set(Calendar.DATE, i);
			if (isWorkDay(ca)) {
				totalDate++;
			}
		}
		return totalDate;
	}

	/**
	 * Only Saturday and Sunday count as non-working; holidays are not considered.
	 */
	public static boolean isWorkDay(Calendar calendar) {
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
			return false;
		} else {
			return true;
		}
	}
}
