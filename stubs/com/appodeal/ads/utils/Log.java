package com.appodeal.ads.utils;

/** Stand-in for the Appodeal SDK's log settings (see com.appodeal.ads.Appodeal). */
public class Log {
	public enum LogLevel { verbose }
}
