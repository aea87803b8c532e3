/*
 * Wraps one java.util.logging Logger with a process-wide verbosity setting chosen from custom
 * levels. log only emits a message when the current setting is ALL_LEVEL or is exactly the
 * message's level. The errorLog and exceptionLog methods bypass that setting and always write at
 * ERROR_LEVEL.
 */
package com.quatato.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class QuatatoLogger {

    private QuatatoLogger() {
    }

    public static class QuatatoLoggerLevel extends Level {

        private static final long serialVersionUID = 1L;

        public QuatatoLoggerLevel(String name, int value) {
            super(name, value);
        }
    }

    /**
     * Every custom level sits at or just above INFO (800), at values 800, 801, 802, 804, 805 and
     * 806, so the standard Logger passes them all. The filtering in log compares these objects by
     * identity, not by numeric value.
     */
    public static final QuatatoLoggerLevel NONE_LEVEL = new QuatatoLoggerLevel("NONE",
            Level.INFO.intValue());
    public static final QuatatoLoggerLevel WEB_SERVICE_LEVEL = new QuatatoLoggerLevel("WEB_SERVICE",
            Level.INFO.intValue() + 1);
    public static final QuatatoLoggerLevel FRAMEWORK_LEVEL = new QuatatoLoggerLevel("FRAMEWORK",
            Level.INFO.intValue() + 2);
    public static final QuatatoLoggerLevel ALL_LEVEL = new QuatatoLoggerLevel("ALL",
            Level.INFO.intValue() + 4);

    private static final QuatatoLoggerLevel ERROR_LEVEL = new QuatatoLoggerLevel("ERROR",
            Level.INFO.intValue() + 5);

    public static final QuatatoLoggerLevel DEBUG_LEVEL = new QuatatoLoggerLevel("DEBUG",
            Level.INFO.intValue() + 6);

    /**
     * Volatile so that a level set on one thread is seen by loggers on others. It starts at
     * NONE_LEVEL, under which only the error methods produce output.
     */
    private static volatile QuatatoLoggerLevel logLevel = NONE_LEVEL;

    private static final Logger logger = Logger.getLogger(QuatatoLogger.class.getName());

    /**
     * With the setting at FRAMEWORK_LEVEL, a FRAMEWORK message is logged but a WEB_SERVICE or
     * DEBUG message is not. With ALL_LEVEL, every level is logged. With NONE_LEVEL, nothing is
     * logged. Returns whether the message was emitted.
     */
    public static boolean log(QuatatoLoggerLevel logLevel, String message) {
        if (QuatatoLogger.logLevel == ALL_LEVEL
                || QuatatoLogger.logLevel == logLevel
                && QuatatoLogger.logLevel != NONE_LEVEL) {
            logger.log(logLevel, message);
            return true;
        }

        return false;
    }

    public static boolean errorLog(String message) {
        logger.log(ERROR_LEVEL, message);
        return true;
    }

    /**
     * Logs the exception message, then each stack frame as its own record, outermost call last.
     */
    public static void errorLog(Exception ex) {
        errorLog(ex.getMessage());

        StackTraceElement[] elements = ex.getStackTrace();
        for (int i = 0; i < elements.length; i++ ) {
            errorLog(elements[i].toString());
        }
    }

    public static void setLogLevel(QuatatoLoggerLevel logLevel) {
        QuatatoLogger.logLevel = logLevel;
        // The confirmation only appears when the new level is FRAMEWORK_LEVEL or ALL_LEVEL,
        // because it goes through the same filter.
        log(FRAMEWORK_LEVEL, "Log level switched to " + QuatatoLogger.logLevel);
    }

    public static void exceptionLog(Exception ex) {
        logger.log(ERROR_LEVEL, ex.getMessage(), ex);
    }

    public static void exceptionLog(Throwable th) {
        logger.log(ERROR_LEVEL, th.getMessage(), th);
    }
}
