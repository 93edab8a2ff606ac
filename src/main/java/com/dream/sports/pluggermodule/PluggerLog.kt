/*
 * Routes the module's log messages to one callback supplied by the host app, stamping each with a
 * formatted tag and a shared trace id. setup must run first to install the callback and fix the
 * trace id; before that, logger is null and every call delivers nothing. setLevel stores a number
 * that error, info and debug compare against, while exception and warnLog ignore it. Each delivery
 * runs in a coroutine on the Default dispatcher, so callbacks arrive off the caller's thread with
 * no guaranteed order.
 */
package com.dream.sports.pluggermodule

import java.lang.ref.WeakReference
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PluggerLog {

    /**
     * exception defaults to a placeholder, so receivers get a non-null exception even for plain
     * messages.
     */
    data class LogDetail(
        val tag: String,
        val traceId: String,
        val description: String,
        val exception: Exception = Exception("PLUGGER_EMPTY_EXCEPTION"),
        val meta: HashMap<String, String>? = null
    )

    enum class LogType { EXCEPTION, ERROR, WARN, INFO, DEBUG }

    companion object {
        private var logger: ((LogType, LogDetail) -> Unit)? = null
        private var currentTraceId: String = ""
        /**
         * The default of 1 passes ERROR but drops INFO and DEBUG. For example, after
         * setLevel(INFO) this is 3, so info passes (3 >= 3) and debug does not (3 < 4).
         */
        private var logLevel: Int = 1
        fun tagOf(any: Any) = formatTag(any)

        // Only the first call takes effect; a blank trace id is replaced by the current time.
        fun setup(
            traceId: String = "",
            callback: (LogType, LogDetail) -> Unit
        ) {
            // The trace id doubles as the "already set up" flag. setup never stores a blank id, so
            // any later call returns here.
            if (currentTraceId.isNotEmpty())
                return
            logger = WeakReference(callback).get()
            currentTraceId = if (traceId.isBlank()) System.currentTimeMillis().toString() else traceId
        }

        fun setLevel(level: LogType) {
            logLevel = when (level) {
                LogType.EXCEPTION -> 0
                LogType.ERROR -> 1
                LogType.WARN -> 2
                LogType.INFO -> 3
                LogType.DEBUG -> 4
            }
        }

        fun error(tag: Any = "Core", log: String, meta: HashMap<String, String>? = null) {
            if (logLevel >= 1)
                GlobalScope.launch(Dispatchers.Default) {
                    logger?.invoke(
                        LogType.ERROR,
                        LogDetail(tagOf(tag), currentTraceId, log, meta = meta)
                    )
                }
        }

        /**
         * Logs at every level. The description is the message text, or "null" when the exception
         * has no message.
         */
        fun exception(tag: Any = "Core", e: Exception, meta: HashMap<String, String>? = null) {
            GlobalScope.launch(Dispatchers.Default) {
                logger?.invoke(
                    LogType.EXCEPTION,
                    LogDetail(tagOf(tag), currentTraceId, e.message.toString(), e, meta)
                )
            }
        }

        /**
         * Like exception, this is never filtered by logLevel.
         */
        internal fun warnLog(tag: Any = "Core", log: String, meta: HashMap<String, String>? = null) {
            GlobalScope.launch(Dispatchers.Default) {
                logger?.invoke(
                    LogType.WARN,
                    LogDetail(tagOf(tag), currentTraceId, log, meta = meta)
                )
            }
        }

        fun info(tag: Any = "Core", log: String, meta: HashMap<String, String>? = null) {
            if (logLevel >= 3)
                GlobalScope.launch(Dispatchers.Default) {
                    logger?.invoke(
                        LogType.INFO,
                        LogDetail(tagOf(tag), currentTraceId, log, meta = meta)
                    )
                }
        }

        fun debug(tag: Any = "Core", log: String, meta: HashMap<String, String>? = null) {
            if (logLevel >= 4)
                GlobalScope.launch(Dispatchers.Default) {
                    logger?.invoke(
                        LogType.DEBUG,
                        LogDetail(tagOf(tag), currentTraceId, log, meta = meta)
                    )
                }
        }

        /**
         * With the default "Core" the tag is "Plugger::Core". A Class gives its simple name, and
         * any other object gives its runtime class's simple name, such as "Plugger::Foo".
         */
        @Suppress("KotlinConstantConditions")
        private fun formatTag(any: Any) = "Plugger::${
            when (any) {
                is String -> any
                is Class<*> -> any.simpleName
                else -> any.javaClass.simpleName
            }
        }"
    }
}
