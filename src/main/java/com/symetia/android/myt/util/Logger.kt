package com.symetia.android.myt.util

import android.util.Log
import java.util.MissingFormatArgumentException

object Logger {

    /**
     * Gates every public method. While false, buildMessage is never reached, so format arguments
     * are not formatted.
     */
    var LOGGING_ENABLED = false

    private const val TAG = "MySymetia"

    /**
     * Send a INFO log message.
     *
     * @param format The message you would like logged as the format in String.format style.
     * @param args   Arguments for the format.
     */
    fun info(format: String, vararg args: Any) {
        if (LOGGING_ENABLED) {
            Log.i(TAG, buildMessage(format, *args))
        }
    }

    /**
     * Send a DEBUG log message.
     *
     * @param format The message you would like logged as the format in String.format style.
     * @param args   Arguments for the format.
     */
    fun debug(format: String, vararg args: Any) {
        if (LOGGING_ENABLED) {
            Log.d(TAG, buildMessage(format, *args))
        }
    }

    /**
     * Send a WARN log message.
     *
     * @param format The message you would like logged as the format in String.format style.
     * @param args   Arguments for the format.
     */
    fun warn(format: String, vararg args: Any) {
        if (LOGGING_ENABLED) {
            Log.w(TAG, buildMessage(format, *args))
        }
    }

    /**
     * Send a ERROR log message.
     *
     * @param format The message you would like logged as the format in String.format style.
     * @param args   Arguments for the format.
     */
    fun error(format: String, vararg args: Any) {
        if (LOGGING_ENABLED) {
            Log.e(TAG, buildMessage(format, *args))
        }
    }

    /**
     * Send a ERROR log message.
     *
     * @param tr the Throwable to be logged
     * @param format the format
     * @param args the arguments to be put in the format
     */
    fun error(tr: Throwable, format: String, vararg args: Any) {
        if (LOGGING_ENABLED) {
            Log.e(TAG, buildMessage(format, *args), tr)
        }
    }

    /**
     * Returns "" for a null format. With no args the format is used as is, so a literal '%' is not
     * parsed. Sample result: "[12] MainActivity.onCreate: hello".
     */
    private fun buildMessage(format: String?, vararg args: Any): String {
        if (format == null) {
            return ""
        }

        try {
            var messageToLog = format

            if (args.isNotEmpty()) {
                messageToLog = String.format(format, *args)
            }

            val trace = Throwable().fillInStackTrace()
            val caller = trace.stackTrace

            // Find the calling method for this Logger
            var methodCaller = "<unknown>"
            // Starts at 2 to skip the frames of buildMessage and of the public Logger method that
            // called it.
            var index = 2
            while (index < caller.size) {
                val c = caller[index]
                if (c.javaClass == Logger::class.java) {
                    index++
                    continue
                }

                val callingClass = c.className
                // Keeps the part after the last '.' and then after the last '$', e.g.
                // "com.a.Outer$Inner" becomes "Inner".
                val simpleName = callingClass.substring(callingClass.lastIndexOf('.') + 1)
                methodCaller = "${simpleName.substring(simpleName.lastIndexOf('$') + 1)}." +
                    caller[index].methodName
                break
            }

            messageToLog =
                String.format("[%d] %s: %s", Thread.currentThread().id, methodCaller, messageToLog)
            return messageToLog
        } catch (e: MissingFormatArgumentException) {
            // A format with more specifiers than args, such as "%s %s" with one arg, ends up here.
            // Other format errors propagate unchanged.
            throw IllegalStateException(e.toString())
        }
    }

    fun error(message: String = "", tr: Throwable) {
        if (LOGGING_ENABLED) {
            Log.e(TAG, message, tr)
        }
    }
}
