/*
 * Builds an OpenSSL-backed engine on Netty's reference-counted engine with the last flag fixed to
 * false. During finalization it runs the superclass finalizer first, then
 * SslNativeSupport.releaseIfNeeded.
 */
package app;

import io.netty.handler.ssl.ReferenceCountedOpenSslEngine;

public final class ManagedSslEngine extends ReferenceCountedOpenSslEngine
{
    ManagedSslEngine(final SslEngineContext context, final SslBufferAllocator allocator, final String peerHost, final int peerPort, final boolean jdkCompatibilityMode) {
        super(context, allocator, peerHost, peerPort, jdkCompatibilityMode, false);
    }
    
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        SslNativeSupport.releaseIfNeeded(this);
    }
}
