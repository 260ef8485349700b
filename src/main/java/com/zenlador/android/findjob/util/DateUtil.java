/*
 * Converts epoch-second strings to "yyyy-M(-d)" text and checks date input against fixed year
 * limits and the current time. The format methods fall back to the current time when the input is
 * not a number. isValidBirthDate, calculateYearsSince and isBeforeDate format through
 * formatShortDate and parse the result back, which drops the time of day. All methods share four
 * static SimpleDateFormat fields that use the default locale and time zone.
 */
package com.zenlador.android.findjob.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {
	private static SimpleDateFormat shortDateFormat = new SimpleDateFormat("yyyy-M-d");
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static SimpleDateFormat shortYearMonthFormat = new SimpleDateFormat("yyyy-M");
	private static SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM");
	
	/**
	 * 格式化生成短时间类型字符串（eg: 2015-9-9）
	 * @param time
	 * @return
	 */
	public static String formatShortDate(String time) {
		String rtn = "";
		
		Calendar calendar = Calendar.getInstance();
		try {
			// Input is seconds since the epoch, so "90" becomes 90000 ms; null or non-numeric text
			// throws inside the try and today is formatted instead.
			long milli=(Long.valueOf(time))*1000;
			calendar.setTimeInMillis(milli);  
		}
		catch(Exception ex) {
			rtn = shortDateFormat.format(Calendar.getInstance().getTime());
			return rtn;
		}
		
		rtn = shortDateFormat.format(calendar.getTime());
		return rtn;
	}
	
	/**
	 * 格式化生成时间类型字符串（eg: 2015-09-09）
	 * @param time
	 * @return
	 */
	public static String formatDate(String time) {
		String rtn = "";
		
		Calendar calendar = Calendar.getInstance();
		try {
			long milli=(Long.valueOf(time))*1000;
			calendar.setTimeInMillis(milli);  
		}
		catch(Exception ex) {
			rtn = dateFormat.format(Calendar.getInstance().getTime());
			return rtn;
		}
		
		rtn = dateFormat.format(calendar.getTime());
		return rtn;
	}
	
	/**
	 * 格式化生成年月字符串（eg: 2015-9）
	 * @param time
	 * @return
	 */
	public static String formatYearMonth(String time) {
		String rtn = "";
		
		Calendar calendar = Calendar.getInstance();
		try {
			long milli=(Long.valueOf(time))*1000;
			calendar.setTimeInMillis(milli);		
		}
		catch(Exception ex) {
			// calendar still holds the current time here, so this fallback matches the other
			// format methods.
			return shortYearMonthFormat.format(calendar.getTime());
		}
		
		rtn = shortYearMonthFormat.format(calendar.getTime());
		return rtn;
	}
	
	/**
	 * 时间跨度是否有效
	 * @param start
	 * @param end
	 * @return
	 */
	public static boolean isValidDateRange(String start,String end) {
		boolean rtn = true;
		
		try {
			Calendar startCalendar = Calendar.getInstance();
			Calendar endCalendar = Calendar.getInstance();
			
			// An empty bound keeps that calendar at the current moment, so two empty strings pass
			// every check below.
			if (!TextUtils.isEmpty(start)) {
				startCalendar.setTime(yearMonthFormat.parse(start));
			}
			if (!TextUtils.isEmpty(end)) {
				endCalendar.setTime(yearMonthFormat.parse(end));
			}

			Calendar curCalendar = Calendar.getInstance();
			int curYear = curCalendar.get(Calendar.YEAR);
			// With current year Y, end years from 1945 through Y+8 pass and Y+9 fails.
			int maxYear = curYear + 8;
			if (startCalendar.after(endCalendar)) {
				rtn = false;
			}
			else if (startCalendar.after(curCalendar)) {
				rtn = false;
			}
			else if (endCalendar.get(Calendar.YEAR) < 1945) {
				rtn = false;
			}
			else if (endCalendar.get(Calendar.YEAR) > maxYear) {
				rtn = false;
			}
			
		} catch (ParseException e) {
			e.printStackTrace();
			rtn = false;
		}
		
		return rtn;
	}
	
	/**
	 * 经历时间段是否有效
	 * @param start
	 * @param end
	 * @return
	 */
	public static boolean isValidPeriod(String start,String end) {
		boolean rtn = true;
		
		// Either bound empty or null counts as valid, which also ensures both dates are set before
		// the comparisons.
		if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
			return rtn;
		}

		try {
			Date startDate = null;
			Date endDate = null;
			
			if (!TextUtils.isEmpty(start)) {
				startDate = yearMonthFormat.parse(start);
			}
			if (!TextUtils.isEmpty(end)) {
				// An open end takes the current moment, which is created before now and so never
				// fails the end-after-now test.
				if (end.equals("至今") || end.equals("Present")) {
					endDate = new Date();
				}
				else {
					endDate = yearMonthFormat.parse(end);
				}
			}
			
			Date now = new Date();
			if (startDate.after(endDate))
				rtn = false;
			else if (startDate.after(now))
				rtn = false;
			else if (endDate.after(now))
				rtn = false;
			
		} catch (ParseException e) {
			e.printStackTrace();
			rtn = false;
		}
		
		return rtn;
	}
	
	/**
	 * 比较两个时间的先后
	 * @param date1
	 * @param date2
	 * @return date1>date2 返回-1
	 * @return date1<date2 返回1
	 * @return date1==date2 返回0
	 */
	public static int compareDates(String date1,String date2) {
		int rtn = 0;
		
		try {
			Date start = yearMonthFormat.parse(date1);
			Date end = yearMonthFormat.parse(date2);
			// Signs are reversed from Comparable: a later date1 gives -1, and a parse failure is
			// only printed and leaves 0, the same as equal dates.
			if (start.after(end)) {
				rtn = -1;
			}
			else if (start.before(end)) {
				rtn = 1;
			}
			else {
				rtn = 0;
			}
		}
		catch (ParseException e) {
			e.printStackTrace();
		}

		return rtn;
	}
	
	/**
	 * 判断出生年份是否有效
	 * 16岁做有效性判定的临界处理
	 * @param year
	 * @return 是否有效
	 */
	public static boolean isValidBirthYear(String year) {
		Calendar calendar = Calendar.getInstance();
		// Non-numeric input throws NumberFormatException to the caller; the range is 1930 through
		// the current year minus 16, both ends included.
		int value = Integer.valueOf(year);
		int curYear = calendar.get(Calendar.YEAR);
		//若当年8月出生，当前时间为10.10时判定用户已满16岁
		int maxYear = curYear - 16;
		if (value >= 1930 && value <= maxYear)
			return true;
		else 
			return false;
	}
	
	/**
	 * 根据出生年月计算出当前的准确年龄
	 * @param year,month,day
	 * @return age年龄
	 */
	public static String calculateAge(String year,String month,String day) {	
		int age = -1;
		Calendar calendar = Calendar.getInstance();
		int cur_year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based (January is 0), so one is added before comparing with month.
		int cur_month= calendar.get(Calendar.MONTH) + 1;
		int cur_day = calendar.get(Calendar.DAY_OF_MONTH);

		if (!TextUtils.isEmpty(year)) {
			try {
				// On month 10, day 10 of year Y, a birth of Y-20, 10, 11 gives 20 and then 19,
				// because day 11 is later. A month or day that fails to parse is swallowed after
				// age is set, so the plain year difference comes back.
				age = cur_year - Integer.valueOf(year);
				int val_month = Integer.valueOf(month);
				if(val_month>cur_month){
					age--;
				}
				else if (val_month==cur_month) {
					int val_day = Integer.valueOf(day);
					if (val_day > cur_day) {
						age--;						
					}
				}
			} catch (Exception e) {
				
			}
		}
		
		// A computed age of exactly -1 equals the sentinel and also returns an empty string.
		if (age != -1) {
			return age+"";
		}
		else {
			return "";
		}
	}
	
	/**
	 * 判断出生日期是否有效
	 * @param date
	 * @return 是否有效
	 */
	public static boolean isValidBirthDate(String date) {
		boolean rtn = true;

		try {
			Calendar calendar = Calendar.getInstance();
			// Non-numeric input becomes today through formatShortDate, and midnight of today is
			// not after now, so that input passes.
			calendar.setTime(shortDateFormat.parse(formatShortDate(date)));
			if (calendar.after(Calendar.getInstance())) {
				rtn = false;
			}
			else if (calendar.get(Calendar.YEAR)<1930){
				rtn = false;
			}
		}
		catch (ParseException e) {
			e.printStackTrace();
			rtn = false;
		}
			
		return rtn;
	}
	
	/**
	 * 计算出当前时间与工作经历时间差
	 * @param date
	 * @return 时间差
	 */
	public static String calculateYearsSince(String date) {
		if(!TextUtils.isEmpty(date)){
			Calendar now = Calendar.getInstance();
			int curYear = now.get(Calendar.YEAR);
			Calendar calendar = Calendar.getInstance();
			try {
				calendar.setTime(shortDateFormat.parse(formatShortDate(date)));
				// Only calendar years are subtracted, so a date in December of last year already
				// gives 1.
				int year = Integer.valueOf(curYear-calendar.get(Calendar.YEAR));
				return String.valueOf(year);
			}
			catch (ParseException e) {
				e.printStackTrace();
				return "";
			}
		}
		return "";
	}
	
	/**
	 * 当前时间晚于指定时间
	 * @param curDate,year,month,day
	 * @return boolean
	 */
	public static boolean isBeforeDate(String curDate,String year,String month,String day){
		try {
			Date cur_date = shortDateFormat.parse(formatShortDate(curDate));
			// curDate is cut to midnight of its day, so when it falls on the given day this
			// returns false; a parse failure returns true.
			Date date = shortDateFormat.parse(year + "-" + month + "-" + day);
			return cur_date.after(date);
		} 
		catch (ParseException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * 终止时间是否晚于开始时间
	 * @param start 开始时间
	 * @param end 结束时间
	 * @return boolean 
	 */
	public static boolean isEndAfterStart(String start,String end) {
		boolean rtn = false;
		// The literal "0-" as end is accepted without parsing.
		if(!TextUtils.isEmpty(end) && end.equals("0-")){
			rtn = true;
		}else{
			try {
				Calendar sCalendar = Calendar.getInstance();
				Calendar eCalendar = Calendar.getInstance();
			
				sCalendar.setTime(shortYearMonthFormat.parse(start));
				eCalendar.setTime(shortYearMonthFormat.parse(end));
				// Strictly later only: the same year and month returns false, as does a parse
				// failure.
				return eCalendar.after(sCalendar);
			}
			catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return rtn;
		
	}
	
	/**
	 * 对两位数的日期时间进行补零
	 * @param time
	 * @return
	 */
	public static String padTwoDigits(int time) {
		if (time < 10) {
			return "0" + time;
		}
		else {
			return time + "";
		}
	}
	
	/**
	 * 获取某个年月的相应的天数
	 * @param year,month
	 * @return days
	 */
	
	public static int getDaysInMonth(int year,int month){
		String[] months_31 =  {"1","3","5","7","8","10","12"};
		String[] months_30 =  {"4","6","9","11"};

		List<String> months31 = Arrays.asList(months_31);
		List<String> months30 = Arrays.asList(months_30);

		// month is compared as text, so 2 and any value not in the lists, such as 0 or 13, go to
		// the February rule.
		if(months31.contains(String.valueOf(month))){
			return 31;
		}else if(months30.contains(String.valueOf(month))){
			return 30;
		}else{
			// 1900 gives 28 (divisible by 100 but not 400), while 2000 and 1996 give 29; any year
			// of zero or less gives 29.
			if(year <= 0){
				return 29;
			}
			if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0){
				return 29;
			}
		}
		return 28;
	}
}
