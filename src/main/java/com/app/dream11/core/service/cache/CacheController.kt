/*
 * Stores one session cookie in a companion field shared by every instance, and drops cached
 * responses whose URL contains a given path.
 */
package com.app.dream11.core.service.cache

import network.HttpCache

/**
 * Keeps the session cookie that the responses set (the process keeps one, whichever controller
 * saw it) and evicts cached HTTP responses by path.
 */
class CacheController {

    fun setSessionCookie(cookie: String) {
        sessionCookie = cookie
    }

    fun getSessionCookie(): String? = sessionCookie

    /** Takes the session cookie that a response's Set-Cookie header carried. */
    fun update(cookie: String) = setSessionCookie(cookie)

    /** Removes every cached response whose URL contains [path]; nothing when no cache is built. */
    fun clearCache(path: String) {
        val urls = HttpCache.current?.urls() ?: return
        while (urls.hasNext()) {
            // The match is by substring, so a path of "/user" also drops "/users/5"; removal goes
            // through the iterator, so the walk continues.
            if (urls.next().contains(path)) urls.remove()
        }
    }

    private companion object {
        /**
         * Volatile, so a cookie set on one thread is seen by getSessionCookie on another thread
         * without locking.
         */
        @Volatile
        var sessionCookie: String? = null
    }
}
