/*
 * Builds an IBG-TRACE-ID header when external network tracing is enabled. createTraceHeader
 * resolves the app token, hashing it with the injected MD5 function and keeping the pair in
 * cachedToken, so the hash is recomputed only when a different non-null token appears. It then
 * checks the configuration flag, takes the given timestamp or asks the timestamp provider, draws a
 * random trace id, and joins hash, timestamp and id into the header value. It returns null when no
 * hash is available or tracing is disabled.
 */
package com.instabug.apm.networkinterception.external_network_trace;

import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.di.ScreenDisplayMetricProvider;
import com.instabug.library.factory.ParameterizedFactory;
import com.instabug.library.tokenmapping.TokenMappingConfigurations;

import kotlin.random.Random;

import lib.ConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import lib.UnaryFunction;
import lib.UnsignedIntRange;
import lib.UnsignedRandom;

public final class TraceHeaderFactory implements ParameterizedFactory {
    private final TokenMappingConfigurations tokenMappingConfigs;
    private final ApmConfigurationProvider configurationProvider;
    private final ScreenDisplayMetricProvider timestampProvider;
    private final UnaryFunction md5Generator;

    private HashedToken cachedToken;

    public TraceHeaderFactory(TokenMappingConfigurations tokenMappingConfigs,
                              ApmConfigurationProvider configurationProvider, ScreenDisplayMetricProvider timestampProvider, UnaryFunction md5Generator) {
        this.tokenMappingConfigs = tokenMappingConfigs;
        this.configurationProvider = configurationProvider;
        this.timestampProvider = timestampProvider;
        this.md5Generator = md5Generator;
    }

    // random non-zero id, kept as an unsigned 32-bit value
    private long generateTraceId() {
        // The & 0xffffffffL widens the 32-bit result to a long without sign extension, so an int
        // of -2 becomes 4294967294 rather than -2.
        return UnsignedRandom.nextUInt(Random.Default, new UnsignedIntRange(1, -1, (byte) 0)) & 0x0ffffffffL;
    }

    private HashedToken hashToken(String token) {
        // A null token, or a null result from the MD5 function, yields no HashedToken, which makes
        // createTraceHeader return null.
        if (token != null) {
            String hash = (String) md5Generator.invoke(token);
            if (hash != null) {
                return new HashedToken(token, hash);
            }
        }
        return null;
    }

    private boolean isTokenStale(HashedToken hashed, String currentToken) {
        // Stale when nothing is cached, or when a non-null token differs from the cached one; an
        // equal token skips rehashing, and a null current token keeps the old cached hash.
        return hashed == null
                || (!Intrinsics.areEqual(currentToken, hashed.getToken()) && currentToken != null);
    }

    private HashedToken resolveCurrentToken() {
        String currentToken = tokenMappingConfigs.getAvailableAppToken();
        if (isTokenStale(cachedToken, currentToken)) {
            // This can store null when hashing fails, so the next call sees nothing cached and
            // tries again.
            cachedToken = hashToken(currentToken);
        }

        return cachedToken;
    }

    public ExternalNetworkTraceHeader createTraceHeader(Long timeStamp) {
        HashedToken hashedToken = resolveCurrentToken();
        if (hashedToken != null) {
            // The enabled flag is read only after the token is resolved, so the cache is refreshed
            // even while tracing is off.
            HashedToken enabledToken = configurationProvider.isExternalNetworkTraceEnabled() ? hashedToken : null;
            if (enabledToken != null) {
                // A null timeStamp falls back to the provider's current time; a given value is
                // used unchanged.
                long ts = (timeStamp == null ? (Number) timestampProvider.invoke() : timeStamp).longValue();
                long traceId = generateTraceId();
                String headerKey = "IBG-TRACE-ID";
                // header value: <hashed token>-<timestamp>-<trace id>
                StringBuilder builder = new StringBuilder();
                // For example, hash abc, timestamp 1000 and trace id 42 produce the value
                // abc-1000-42.
                builder.append(hashedToken.getHash())
                        .append('-')
                        .append(ts)
                        .append('-')
                        .append(traceId);
                return new ExternalNetworkTraceHeader(traceId, ts, headerKey, builder.toString());
            }
        }
        return null;
    }

    @Override
    public Object create(Object arg) {
        // Any argument that is not a Long throws ClassCastException, while null is accepted and
        // means the current time.
        return createTraceHeader((Long) arg);
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {

        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
