/*
 * Gates Android log calls by one global threshold: a message is written only when logLevel is at
 * least the method's own level, so raising logLevel lets more detailed output through.
 */
package com.telvirex.jx.utils;

import android.util.Log;

public class AppLog {

	/**
	 * Starts at 1, the error level, so only logError writes; 5 lets every method through and 0
	 * silences all of them.
	 */
	public static int logLevel = 1;

	public static int errorLevel = 1;
	public static int warnLevel = 2;
	public static int infoLevel = 3;
	public static int debugLevel = 4;
	public static int verboseLevel = 5;

	public static void logError(String tag, String msg) {
		if (logLevel >= errorLevel)
			Log.e(tag, msg);
	}

	public static void logError(String tag, String msg, Throwable tr) {
		if (logLevel >= errorLevel)
			Log.e(tag, msg, tr);
	}

	public static void logInfo(String tag, String msg) {
		if (logLevel >= infoLevel)
			Log.i(tag, msg);
	}

	public static void logDebug(String tag, String msg) {
		if (logLevel >= debugLevel)
			Log.d(tag, msg);
	}

	public static void logVerbose(String tag, String msg) {
		if (logLevel >= verboseLevel)
			Log.v(tag, msg);
	}

}
