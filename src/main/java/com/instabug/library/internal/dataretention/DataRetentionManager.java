package com.instabug.library.internal.dataretention;

import com.instabug.library.core.plugin.PluginDataProviders;
import com.instabug.library.internal.dataretention.core.RetentionDataProvider;
import com.instabug.library.internal.dataretention.core.RetentionPolicy;
import com.instabug.library.user.UserDataProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Holds a set of retention data providers and merges the policies they return into one aggregated
 * policy.
 */
public final class DataRetentionManager {

    /**
     * This is the exact set handed in by the builder, not a copy, so providers added to that
     * builder after build() are also seen here.
     */
    final Set dataProviders;

    DataRetentionManager(Set dataSources) {
        dataProviders = dataSources;
    }

    /**
     * Returns a new Builder instance to construct a DataRetentionManager instance with custom data sources.
     *
     * @return The newly created Builder for DataRetentionManager.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a RetentionProviderList holding the default data providers: the user provider and the plugins' providers.
     *
     * @return A RetentionProviderList with the default data providers included.
     */
    public static RetentionProviderList createDefault() {
        // A list keeps duplicates and insertion order, with the user provider first, unlike the
        // builder's set.
        final List defaultDataProviders = new ArrayList<>();
        defaultDataProviders.add(UserDataProvider.getInstance());
        defaultDataProviders.addAll(PluginDataProviders.getAll());

        return new RetentionProviderList(defaultDataProviders);
    }

    /**
     * Collects retention policies from all registered data sources.
     *
     * @return An aggregated RetentionPolicy instance which applies all policies from all data sources.
     */
    public RetentionPolicy collectData() {
        final Collection policies = new LinkedList<>();

        // The cast assumes every element is a RetentionDataProvider; any other element throws
        // ClassCastException here. Set iteration order decides policy order, so that order is not
        // fixed for a HashSet.
        for (RetentionDataProvider dataProvider : (Set<RetentionDataProvider>) dataProviders) {
            // An exception from provide() propagates and no policy is returned. With no providers
            // the aggregate wraps an empty collection.
            policies.addAll(dataProvider.provide());
        }

        return new RetentionPolicy.AggregatedPolicy(policies);
    }

    /**
     * A builder class for constructing a DataRetentionManager instance with custom data providers.
     */
    public static class Builder {
        /**
         * A HashSet drops a provider equal to one already added.
         */
        private final Set providers = new HashSet<>();

        Builder() {
            // Not meant to be instantiated outside this package
        }

        /**
         * Add a data provider to the DataRetentionManager.
         *
         * @param dataProvider A RetentionDataProvider instance to be added.
         * @return The Builder instance, useful for chaining.
         */
        public Builder addProvider(RetentionDataProvider dataProvider) {
            providers.add(dataProvider);
            return this;
        }

        /**
         * Construct a DataRetentionManager instance with the added data providers.
         *
         * @return A DataRetentionManager instance with the specified data providers.
         */
        public DataRetentionManager build() {
            return new DataRetentionManager(providers);
        }
    }

}
