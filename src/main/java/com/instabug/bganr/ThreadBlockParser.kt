/*
 * Turns one thread block of a thread dump into JSON. A lazily built header matcher supplies the
 * name, priority, tid and state, and frames() scans the indented "at" lines into printable frame
 * lines paired with their source locations. toJson and toErrorJson both start from buildThreadJson
 * and take their stack text from buildStackTrace, which caps the frames and counts the rest;
 * toErrorJson also adds an error object. Header and group lookups are wrapped in runCatching, so a
 * field that cannot be read is left out and the boolean checks fall back to false.
 */
package com.instabug.bganr

import java.util.regex.Matcher
import java.util.regex.Pattern

import org.json.JSONObject

internal class ThreadBlockParser(private val threadBlock: String) {

    private val attrsMatcher: Matcher by lazy {
        // Groups are 1 name, 2 prio, 3 tid, 4 state word, so a header such as "main" prio=5 tid=1
        // Runnable gives main, 5, 1 and Runnable.
        val regex = "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*"
        val pattern = Pattern.compile(regex)
        // The result of find() is ignored, so on a header that does not match, later group() calls
        // throw and are caught by each caller's runCatching.
        pattern.matcher(threadBlock).apply { find() }
    }

    /**
     * A frame location without a colon gets a marker line number, so Native Method becomes Native
     * Method:-2 and any other text gets :-1.
     */
    private fun findLocation() = frames().firstOrNull()?.second?.let {
        val matchesFilePath = Regex("(.*):(.*)").matches(it)
        if (matchesFilePath) {
            it
        } else {
            // line number
            val lineNumber: Int = if (it.equals("Native Method", ignoreCase = true)) -2 else -1

            "$it:$lineNumber"
        }
    }

    /** Sequence of Pair<stackFrameLine,filePath> */
    private fun frames(): Sequence<Pair<String, String?>> = sequence {
        // Group 1 keeps the whole frame text with its parentheses, while group 2 holds only what
        // is inside them.
        val pattern = Pattern.compile(" {2}at (.*\\((.*)\\))")
        val matcher = pattern.matcher(threadBlock)
        kotlin.runCatching {
            while (matcher.find()) {
                yield(
                    Pair(
                        String.format("\t at %s\n", matcher.group(1)),
                        matcher.group(2)
                    )
                )
            }
        }
    }

    private fun buildThreadJson(): JSONObject {
        return JSONObject().also { json ->
            runCatching {
                json.putOpt("threadName", attrsMatcher.group(1))
                attrsMatcher.group(3)?.toLongOrNull()?.let { json.put("threadId", it) }
                attrsMatcher.group(2)?.toIntOrNull()?.let { json.put("threadPriority", it) }
                json.putOpt("threadState", attrsMatcher.group(4))
            }
            val pattern = Pattern.compile("group=\"(.*)\"")
            val matcher = pattern.matcher(threadBlock)
            // If no group= text exists, group(1) throws and the runCatching below leaves
            // threadGroup out.
            matcher.find() // found once
            runCatching {
                val threadGroup = matcher.group(1)?.let { JSONObject().put("name", it) }
                json.put("threadGroup", threadGroup)
            }

        }
    }

    fun isMainThread() = runCatching {
        attrsMatcher.group(1)?.equals("main", ignoreCase = true) ?: false
    }.getOrDefault(false)

    fun isTerminated() = runCatching {
        attrsMatcher.group(4)
            ?.equals(Thread.State.TERMINATED.name, ignoreCase = true) ?: false
    }.getOrDefault(false)

    fun toJson(isAnrState: Boolean, stackTraceLimit: Int): JSONObject {
        val result = JSONObject()
        val threadObj = buildThreadJson()

        val (stackTrace, droppedFrames) = buildStackTrace(stackTraceLimit, null)
        // A thread named main counts as main only when the caller reports an ANR state.
        val isMain = isMainThread() && isAnrState

        threadObj.put("isMain", isMain)
        threadObj.put("isCrashing", false)
        threadObj.put("stackTrace", stackTrace)
        threadObj.put("droppedFrames", droppedFrames)

        result.put("thread", threadObj)

        return result
    }

    fun toErrorJson(message: String, exception: String): JSONObject {
        val result = JSONObject()

        val threadObj = buildThreadJson()

        val errObj = JSONObject()
        errObj.put("name", message)
        errObj.put("exception", exception)
        // The error trace is not capped and starts with the exception line.
        errObj.put("stackTrace", buildStackTrace(Int.MAX_VALUE, exception).first)
        findLocation()?.let { errObj.put("location", it) }

        result.put("thread", threadObj)
        result.put("error", errObj)

        return result
    }

    /**
     * @param stackTraceLimit maximum number of stacktrace frame lines
     * @param throwable optional throwable header
     * @return pair of stacktrace string with droppedFrames
     * */
    private fun buildStackTrace(stackTraceLimit: Int, throwable: String?): Pair<String, Int> {
        var droppedFrames: Int  = 0
        val stacktraceBuilder = StringBuilder()

        throwable?.let { stacktraceBuilder.appendLine(it) }

        // The counter runs ahead of the filter and visits every frame, so it ends at the true total.
        frames().onEach { droppedFrames++ }
            .filter { droppedFrames <= stackTraceLimit }
            .forEach {
                stacktraceBuilder.append(it.first)
            }

        // With limit 10 and 25 frames, the count reaches 25, giving 15 dropped frames.
        droppedFrames -= stackTraceLimit // counted frames beyond the limit

        // With fewer frames than the limit the difference is negative, so it is clamped to zero.
        droppedFrames = if (droppedFrames > 0) droppedFrames else 0

        return Pair(stacktraceBuilder.toString(), droppedFrames)
    }

}
