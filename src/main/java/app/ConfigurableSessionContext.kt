package app

import io.netty.internal.tcnative.SSLContext

class ConfigurableSessionContext internal constructor(sslContext: NativeSslContext, provider: SessionContextProvider) : NativeSessionContext(sslContext, provider) {

    override fun setSessionTimeout(timeoutSeconds: Int) {
        // Negative values are rejected before the lock is taken. Zero is passed through to the
        // native call.
        if (timeoutSeconds < 0) {
            throw IllegalArgumentException()
        }
        // Setters take the context's write lock, while getters take the read lock and can run
        // alongside each other.
        val ctxLock = context.ctxLock.writeLock()
        ctxLock.lock()
        try {
            SSLContext.setSessionCacheTimeout(context.ctx, timeoutSeconds.toLong())
        } finally {
            ctxLock.unlock()
        }
    }

    override fun getSessionTimeout(): Int {
        val ctxLock = context.ctxLock.readLock()
        ctxLock.lock()
        try {
            // The native long is narrowed with toInt, so values above Int.MAX_VALUE wrap.
            return SSLContext.getSessionCacheTimeout(context.ctx).toInt()
        } finally {
            ctxLock.unlock()
        }
    }

    override fun setSessionCacheSize(size: Int) {
        if (size < 0) {
            throw IllegalArgumentException()
        }
        val ctxLock = context.ctxLock.writeLock()
        ctxLock.lock()
        try {
            SSLContext.setSessionCacheSize(context.ctx, size.toLong())
        } finally {
            ctxLock.unlock()
        }
    }

    override fun getSessionCacheSize(): Int {
        val ctxLock = context.ctxLock.readLock()
        ctxLock.lock()
        try {
            return SSLContext.getSessionCacheSize(context.ctx).toInt()
        } finally {
            ctxLock.unlock()
        }
    }

    fun setSessionIdContext(sidCtx: ByteArray): Boolean {
        val ctxLock = context.ctxLock.writeLock()
        ctxLock.lock()
        try {
            return SSLContext.setSessionIdContext(context.ctx, sidCtx)
        } finally {
            ctxLock.unlock()
        }
    }
}
