/*
 * Turns a raw ANR trace stream into a JSON object and a JSON array. The dump is split into thread
 * blocks, and blank blocks are dropped. Each remaining block is wrapped in a ThreadBlockParser and
 * added to an AnrThreadsBuilder, which is capped by the two thread limits. The builder's build
 * produces the returned pair.
 */
package com.instabug.bganr

import com.instabug.commons.di.CommonsLocator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream

internal class AnrTraceParser {

    @Throws(JSONException::class)
    fun parseTrace(
        traceStream: InputStream,
        message: String,
        exception: String,
        maxThreadsWithException: Int = CommonsLocator.threadingLimitsProvider.maxThreadsWithException(),
        maxThreads: Int = CommonsLocator.threadingLimitsProvider.maxThreads()
    ): Pair<JSONObject, JSONArray> = AnrThreadsBuilder(
        maxThreadsWithException,
        maxThreads,
        message,
        exception
    ).apply {
        ThreadDumpParser().parse(traceStream)
            .filterNot(String::isBlank)
            .map(::ThreadBlockParser)
            .forEach(::addThread)
    }.build()

    /**
     * Calls parseTrace with both limits taken from CommonsLocator's threading limits provider.
     * Java callers, which cannot use Kotlin default arguments, get a three-argument entry point
     * here.
     */
    @Throws(JSONException::class)
    fun parseTraceWithDefaults(
        traceStream: InputStream,
        message: String,
        exception: String
    ) = parseTrace(
        traceStream,
        message,
        exception
    )
}
