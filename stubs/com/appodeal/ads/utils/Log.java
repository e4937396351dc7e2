/*
 * Stand-in for Appodeal's log settings (the ad service can't be had here).
 */
package com.appodeal.ads.utils;

public class Log {
    public enum LogLevel {
        none, verbose
    }
}
