/*
 * Checks input strings against regular expressions and normalises text by converting full-width
 * characters, decoding a fixed set of HTML entities and removing one comma at either end. Each
 * check compiles its pattern on every call and uses matches(), so the whole string must fit. Null
 * or empty input fails each check except isValidName, where an empty string matches.
 */
package com.zenlador.android.findjob.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {
	private static final String digitPattern = "^[0-9]+$";
	private static final String letterPattern = "^[a-zA-Z]+$";
	private static final String emailPattern = "^[a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+(\\.[a-zA-Z0-9_-]+)+$";
	private static final String yahooEmailPattern = "^[a-zA-Z0-9._-]+@(yahoo.com.cn|yahoo.cn|yahoo.com)$";
	private static final String urlPattern = "([\\w-]+\\.)+[\\w-]+(\\/[\\w- .\\/?%&=]*)?";
	private static final String mobilePattern = "^1[3|4|5|7|8]{1}\\d{9}$";
	
	/**
	 * 判断输入是否为纯英文字母
	 */
	public static boolean isLetters(String input) {
		if (TextUtils.isEmpty(input))
			return false;
		
		Pattern p = Pattern.compile(letterPattern);
		Matcher m = p.matcher(input);

		return m.matches();
	}
	
	/**
	 * 判断输入是否为纯数字
	 */
	public static boolean isDigits(String input) {
		if (TextUtils.isEmpty(input))
			return false;
		
		Pattern p = Pattern.compile(digitPattern);
		Matcher m = p.matcher(input);

		return m.matches();
	}

	/**
	 * 判断邮箱是否为指定格式
	 */
	public static boolean isEmail(String input) {
		if (TextUtils.isEmpty(input))
			return false;
		
		Pattern p = Pattern.compile(emailPattern);
		Matcher m = p.matcher(input);

		return m.matches();
	}

	/**
	 * 判断是否为雅虎邮箱
	 */
	public static boolean isYahooEmail(String input) {
		if (TextUtils.isEmpty(input))
			return false;
		
		Pattern p = Pattern.compile(yahooEmailPattern);
		Matcher m = p.matcher(input);

		return m.matches();
	}
	
	/**
	 * 判断是否为指定格式url
	 */
	public static boolean isUrl(String input) {
		if (TextUtils.isEmpty(input))
			return false;
		
		Pattern p = Pattern.compile(urlPattern);
		Matcher m = p.matcher(input);

		return m.matches();
	}
	
	/**
	 * 判断是否为指定格式手机号
	 */
	public static boolean isMobile(String input) {
		boolean result = false;
		if (TextUtils.isEmpty(input))
			return result;
				
		// "138-1234-5678" is checked as "13812345678": a 1, one character from the bracket class,
		// then nine digits.
		input = input.replace("-", "");
				
		Pattern p = Pattern.compile(mobilePattern);
		Matcher m = p.matcher(input);

		result = m.matches();
		return result;
	}
	
	/**
	 * 判断手机号长度是否合理
	 */
	public static boolean isValidLength(String input) {
		if (TextUtils.isEmpty(input)) {
			return false;
		}
		else {
			// Every character counts, hyphens included, so any text of 11 to 16 characters passes.
			if (input.length() >= 11 && input.length() <= 16) {
				return true;
			}
			else {
				return false;
			}
		}
	}

	/**
	 * 字符转半角
	 */
	public static String toHalfWidth(String input) {
		String rtn = "";		
		if (TextUtils.isEmpty(input))
			return rtn;
		
		char c[] = input.toCharArray();
		for (int i = 0;i < c.length;i++) {  
            if (c[i]=='\u3000') {  
                c[i] = ' ';  
            } else if (c[i]>'\uFF00' && c[i]<'\uFF5F') {  
                c[i] = (char) (c[i] - 65248);  
            }  
        }  
        String halfWidthStr = new String(c);  
		
        rtn = halfWidthStr;
		return rtn;
	}
	
	/**
	 * 字符串解码后返回 
	 */
	public static String unescapeHtml(String input) {
		// Numeric references such as &#39; are left unchanged.
		if (TextUtils.isEmpty(input))
			return "";
		
		// "&amp;" is decoded after "&lt;" and "&gt;", so "&amp;lt;" ends up as "&lt;" rather than
		// "<".
		return input.replaceAll("&ensp;", " ")
				.replaceAll("&emsp;", " ")
				.replaceAll("&nbsp;", " ")
				.replaceAll("&lt;", "<")
				.replaceAll("&gt;", ">")
				.replaceAll("&amp;", "&")
				.replaceAll("&quot;", "\"")
				.replaceAll("&apos;", "'")
				.replaceAll("&copy;", "©") 
                .replaceAll("&reg;", "®") 
                .replaceAll("&times;", "×") 
                .replaceAll("&divide;", "÷"); 
	}
	
	/**
	 * 取消字符串末尾的逗号
	 */
	public static String trimTrailingComma(String input) {
		if (!TextUtils.isEmpty(input) && input.endsWith(",")) {
			// Only one comma is removed, so ",," becomes ","; null or empty input comes back as it
			// was.
			return input.substring(0, input.length() - 1);
		}		
		return input;
	}
	
	/**
	 * 取消字符串开头的逗号
	 */
	public static String trimLeadingComma(String input) {
		if (!TextUtils.isEmpty(input) && input.startsWith(",")) {
			return input.substring(1, input.length());
		}		
		return input;
	}
	
	/** 
	 *  判断是否是有效的姓名 
	 */
	public static boolean isValidName(String name) { 
		// Allows CJK ideographs U+4E00 to U+9FA5, digits, ASCII letters, underscore and hyphen;
		// {0,} also lets an empty string match.
		String regex = "^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$"; 
		Pattern pattern = Pattern.compile(regex); 
		Matcher matcher = pattern.matcher(name); 
		return matcher.matches(); 
	}
	
	
}
