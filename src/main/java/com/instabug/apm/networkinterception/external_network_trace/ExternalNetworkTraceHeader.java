/*
 * Value object for one external network trace header: the trace id and timestamp it was built
 * from, plus the header name and the full header value. Equality and hashing compare all four
 * fields, so two headers built from the same id, time, key and value are interchangeable as map
 * keys or set members.
 */
package com.instabug.apm.networkinterception.external_network_trace;

public final class ExternalNetworkTraceHeader {

    private final long traceId;
    private final long timestampMillis;
    private final String headerKey;
    private final String headerValue;

    public ExternalNetworkTraceHeader(
            long traceId, long timestampMillis, String headerKey, String headerValue) {
        this.headerKey = headerKey;
        this.headerValue = headerValue;
        this.traceId = traceId;
        this.timestampMillis = timestampMillis;
    }

    public String getHeaderKey() {
        return headerKey;
    }

    public String getHeaderValue() {
        return headerValue;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }

    public long getTraceId() {
        return traceId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalNetworkTraceHeader)) {
            return false;
        }
        ExternalNetworkTraceHeader header = (ExternalNetworkTraceHeader) obj;
        if (traceId != header.traceId) {
            return false;
        }
        if (timestampMillis != header.timestampMillis) {
            return false;
        }

        // Both headerKey and headerValue are dereferenced here and in hashCode, so they must be
        // non-null, or these calls throw NullPointerException.
        if (!headerKey.equals(header.headerKey)) {
            return false;
        }
        if (!headerValue.equals(header.headerValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination over the same four fields that equals
        // compares, which keeps hashCode consistent with equals.
        int hash = Long.hashCode(traceId);
        hash = 31 * hash + Long.hashCode(timestampMillis);
        hash = 31 * hash + headerKey.hashCode();
        hash = 31 * hash + headerValue.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // The header value is printed verbatim, and when built by TraceHeaderFactory it begins
        // with the token hash.
        return "ExternalNetworkTraceHeader("
                + "traceId=" + traceId
                + ", timestampMillis=" + timestampMillis
                + ", headerKey=" + headerKey
                + ", headerValue=" + headerValue
                + ')';
    }
}
