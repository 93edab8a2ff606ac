package com.instabug.bganr;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the threads array of an ANR event from individually parsed thread blocks
 */
final class AnrThreadsBuilder {

    private final int maxThreadsWithException;
    private final int maxThreads;
    private final String exceptionMessage;
    private final String exceptionName;
    private final JSONArray threadsArray = new JSONArray();
    private JSONObject exceptionThreadObject = new JSONObject();
    private boolean exceptionThreadFound = false;
    private int totalThreads = 0;
    private int terminatedThreadCount = 0;

    public AnrThreadsBuilder(
            int maxThreadsWithException,
            int maxThreads,
            String message,
            String exception
    ) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.maxThreadsWithException = maxThreadsWithException;
        this.maxThreads = maxThreads;
        this.exceptionMessage = message;
        this.exceptionName = exception;
    }

    private final boolean hasReachedThreadLimit() {
        // Until the main thread is found, one slot below maxThreadsWithException is held back so
        // the main thread still fits. For example, with a limit of 5, four non-main threads fill
        // the array and the main thread becomes the fifth.
        return this.threadsArray.length() >= (this.exceptionThreadFound ? this.maxThreadsWithException : this.maxThreadsWithException - 1);
    }

    /**
     * Adds a thread to the array.
     * Terminated threads are only counted, other threads are added until the limit is reached.
     * The first main thread added is always kept and becomes the exception thread.
     */
    public final void addThread(ThreadBlockParser threadObject) throws JSONException {
        Intrinsics.checkNotNullParameter(threadObject, "threadObject");
        this.totalThreads++;
        // Only the first main thread gets the special handling. Later main threads are treated
        // like any other thread.
        boolean z = threadObject.isMainThread() && !this.exceptionThreadFound;
        // A terminated thread is counted and never added unless it is the first main thread.
        if (threadObject.isTerminated() && !z) {
            this.terminatedThreadCount++;
        } else if (!z && hasReachedThreadLimit()) {
        } else {
            // The flag is passed before exceptionThreadFound is updated, so it is true for every
            // thread added up to and including the first main thread.
            this.threadsArray.put(threadObject.toJson(!this.exceptionThreadFound, this.maxThreads));
            if (!z) {
                return;
            }
            this.exceptionThreadObject = threadObject.toErrorJson(this.exceptionMessage, this.exceptionName);
            this.exceptionThreadFound = true;
        }
    }

    /**
     * @return a [Pair] of (exception thread json, threads json array)
     */
    public final Pair<JSONObject, JSONArray> build() throws JSONException {
        // If no main thread was ever added, the counts are written into the initial empty object
        // instead of an error json.
        int totalThreads = this.totalThreads;
        int terminatedThreadCount = this.terminatedThreadCount;
        int trimmedThreadCount = this.threadsArray.length();
        // Dropped threads are the non-terminated threads that were not kept. For example, 10
        // total, 2 terminated and 5 kept gives 3 dropped.
        this.exceptionThreadObject.put("droppedThreads", (totalThreads - terminatedThreadCount) - trimmedThreadCount);
        this.exceptionThreadObject.put("terminatedThreads", this.terminatedThreadCount);
        return TuplesKt.to(this.exceptionThreadObject, this.threadsArray);
    }
}
