/*
 * Holds static logging switches shared by the whole process: enabled, logLevel and printError gate
 * every call, and all level methods funnel into log. log drops a message unless logging is enabled
 * and the message is at or above logLevel; otherwise it formats the message, appends the stack
 * trace of a trailing Throwable and writes the result with Log.println. setEnabled and the init
 * overloads set enabled, and init(Context) also lowers the level to DEBUG for debuggable apps.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The SDK's log, written to logcat under the tag "Sydalio". Messages are String.format patterns; a
 * Throwable given as the last argument is logged with its stack trace. Messages below the log
 * level, or any while disabled, are dropped.
 */
public final class Logger {
    public static final String TAG = "Sydalio";

    /**
     * These switches are static and unsynchronized, so all callers share them; by default, INFO
     * and above are logged.
     */
    static boolean enabled = true;
    static int logLevel = Log.INFO;
    static boolean printError = false;

    private Logger() {
    }

    public static void init() {
        enabled = true;
    }

    /**
     * Debug logging is switched on for debuggable apps.
     */
    public static void init(Context context) {
        init(context, true);
        // This only ever lowers the level, so an app that already chose VERBOSE keeps it, since
        // VERBOSE is below DEBUG.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 && logLevel > Log.DEBUG) {
            logLevel = Log.DEBUG;
        }
    }

    public static void init(Context context, boolean on) {
        enabled = on;
    }

    public static void setEnabled(Context context, boolean on) {
        enabled = on;
    }

    /**
     * Accepts the level names verbose, debug, info, warn and error in any case; others are ignored.
     */
    public static void setLogLevel(String level) {
        // trim and toLowerCase make " WARN " match "warn"; a null level throws
        // NullPointerException.
        switch (level.trim().toLowerCase(Locale.ROOT)) {
            case "verbose": logLevel = Log.VERBOSE; break;
            case "debug": logLevel = Log.DEBUG; break;
            case "info": logLevel = Log.INFO; break;
            case "warn": logLevel = Log.WARN; break;
            case "error": logLevel = Log.ERROR; break;
            default: break;
        }
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static boolean isPrintError() {
        return printError;
    }

    public static void setPrintError(boolean print) {
        printError = print;
    }

    public static void trace(String message, Object... args) {
        log(Log.VERBOSE, message, args);
    }

    public static void verbose(String message, Object... args) {
        log(Log.VERBOSE, message, args);
    }

    public static void debug(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    public static void info(String message, Object... args) {
        log(Log.INFO, message, args);
    }

    public static void warn(String message, Object... args) {
        log(Log.WARN, message, args);
    }

    public static void warning(String message, Object... args) {
        log(Log.WARN, message, args);
    }

    public static void error(String message, Object... args) {
        log(Log.ERROR, message, args);
    }

    static void log(int priority, String message, Object... args) {
        // Android priorities grow with severity, from VERBOSE (2) up to ERROR (6), so priority <
        // logLevel drops quieter messages. For example, a debug call while logLevel is INFO is
        // dropped.
        if (!enabled || priority < logLevel || message == null) {
            return;
        }
        // The Throwable also stays in args, so a pattern can print its message with %s, as in
        // error("... %s", e.getMessage(), e), while String.format ignores the extra trailing
        // argument.
        Throwable error = args != null && args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
        String text = message;
        if (args != null && args.length > 0) {
            try {
                text = String.format(message, args);
            } catch (IllegalFormatException e) {
                text = message;
            }
        }
        Log.println(priority, TAG, error == null ? text : text + '\n' + Log.getStackTraceString(error));
        // With printError set, errors carrying a Throwable also go to standard error, in addition
        // to logcat.
        if (printError && priority == Log.ERROR && error != null) {
            error.printStackTrace();
        }
    }
}
