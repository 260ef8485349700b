/*
 * Sends app messages to Android's Log under one fixed tag, with each message prefixed by the
 * caller's tag and a dash through joinMessage. Every level method, with or without a Throwable,
 * first checks debugEnabled, and since that is the constant false they all return before logging.
 * writeToFile is separate: it ignores that flag and appends timestamped lines to a text file on
 * external storage.
 */
package com.zenlador.android.findjob.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * 日志工具
 */
public final class AppLogger {

	/**
	 * When condition is false clazz is never dereferenced and an empty string comes back.
	 */
	public static String simpleNameIf(Class clazz, boolean condition) {
		if (!condition) {
			return "";
		}
		return clazz.getSimpleName();
	}

	/**
	 * Checked at the top of all ten level methods, so with false none of them writes anything.
	 */
	public static final boolean debugEnabled = false;
	public static final boolean fileLogEnabled = false;
	/**
	 * Every Log call uses this as the Android tag, and writeToFile uses it as the file's base
	 * name; the caller's tag only goes into the message text.
	 */
	private static final String logTag = "ZenlaDor";

	private AppLogger() {

	}

	private static String joinMessage(String tag, String message) {
		return tag + " - " + message;
	}

	public static void verbose(String tag, String message) {
		if (!debugEnabled) {
			return;
		}
		Log.v(logTag, joinMessage(tag, message));
	}

	/**
	 * In the Throwable overloads the first argument still lands before the dash, so the text is
	 * message + " - " + tag, and the Throwable is handed to Log as well.
	 */
	public static void verbose(String message, String tag, Throwable throwable) {
		if (!debugEnabled) {
			return;
		}
		Log.v(logTag, joinMessage(message, tag), throwable);
	}

	public static void debug(String tag, String message) {
		if (!debugEnabled) {
			return;
		}
		Log.d(logTag, joinMessage(tag, message));
		
	}

	public static void debug(String message, String tag, Throwable throwable) {
		if (!debugEnabled) {
			return;
		}
		Log.d(logTag, joinMessage(message, tag), throwable);
	}

	public static void info(String tag, String message) {
		if (!debugEnabled) {
			return;
		}
		Log.i(logTag, joinMessage(tag, message));
	}

	public static void info(String message, String tag, Throwable throwable) {
		if (!debugEnabled) {
			return;
		}
		Log.i(logTag, joinMessage(message, tag), throwable);
	}

	public static void warn(String tag, String message) {
		if (!debugEnabled) {
			return;
		}
		Log.w(logTag, joinMessage(tag, message));
	}

	public static void warn(String message, String tag, Throwable throwable) {
		if (!debugEnabled) {
			return;
		}
		Log.w(logTag, joinMessage(message, tag), throwable);
	}

	public static void error(String tag, String message) {
		if (!debugEnabled) {
			return;
		}
		Log.e(logTag, joinMessage(tag, message));
	}

	public static void error(String message, String tag, Throwable throwable) {
		if (!debugEnabled) {
			return;
		}
		Log.e(logTag, joinMessage(message, tag), throwable);
	}

	/**
	 * Appends one line to ZenlaDor.txt in the external storage root, and only while that storage is
	 * mounted. Otherwise the message is dropped without notice.
	 */
	public static void writeToFile(String tag, String message) {
		// Only the exact MEDIA_MOUNTED state counts; read-only or removed storage drops the
		// message.
		String SDCardStateString = Environment.getExternalStorageState();
		boolean SDCardExists = SDCardStateString
				.equals(Environment.MEDIA_MOUNTED);
		if (SDCardExists) {
			File sdCardRoot = Environment.getExternalStorageDirectory();
			String filePath = sdCardRoot.getPath() + File.separator + logTag + ".txt";
			File file = new File(filePath);
			// A failed createNewFile is only printed, and the append below is still attempted.
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
			try {
				FileOutputStream out = new FileOutputStream(filePath, true);

				String dateTime = new Date().toString();
				// Each line is Date.toString, the tag in brackets, the message and a CRLF ending;
				// getBytes uses the platform default charset.
				String logText = dateTime + "[" + tag + "]: " + message + "\r\n";
				out.write(logText.getBytes());
				out.flush();
				out.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}
}
