/*
 * Holds an immutable pairing of a GraphQL scalar type with the custom adapter that converts that
 * scalar's values. Both parts are required to be non-null when the object is built. Equality and
 * hashing cover both parts, so instances work as map keys or set members.
 */
package app;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.ScalarType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a GraphQL scalar type with the adapter used for its values.
 */
public final class GraphQLAdapterInfo<T> {
    private final ScalarType scalarType;
    private final CustomTypeAdapter<T> adapter;

    /**
     * Constructs a new instance
     *
     * @param scalarType the GraphQL scalar type
     * @param adapter    the type adapter
     */
    public GraphQLAdapterInfo(ScalarType scalarType, CustomTypeAdapter<T> adapter) {
        // Null arguments are rejected here, which is why hashCode can call hashCode on both fields
        // without null checks.
        Intrinsics.checkNotNullParameter(scalarType, "scalarType");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.scalarType = scalarType;
        this.adapter = adapter;
    }

    public final CustomTypeAdapter<T> getAdapter() {
        return adapter;
    }

    public final ScalarType getScalarType() {
        return scalarType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GraphQLAdapterInfo)) return false;

        GraphQLAdapterInfo<?> that = (GraphQLAdapterInfo<?>) o;

        if (!Intrinsics.areEqual(scalarType, that.scalarType)) return false;
        if (!Intrinsics.areEqual(adapter, that.adapter)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The two hashes are combined with the usual 31 multiplier, so swapping which scalar goes
        // with which adapter gives a different result.
        int result = scalarType.hashCode();
        result = 31 * result + adapter.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GraphQLAdapterInfo(scalarType=" + scalarType + ", adapter=" + adapter + ")";
    }
}
