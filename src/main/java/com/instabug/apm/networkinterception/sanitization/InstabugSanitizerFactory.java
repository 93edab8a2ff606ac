/*
 * Creates the sanitizer that applies the configured sanitization settings to network logs for the
 * SDK's own domains. When a configuration is present and sanitization is enabled, it builds a
 * NetworkLogSanitizer targeting the Instabug and APM domains; otherwise it returns null.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.networkinterception.configuration.NetworkInterceptionConfiguration;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.Factory;
import com.instabug.library.networkv2.utils.IBGDomainProvider;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class InstabugSanitizerFactory implements Factory<Sanitizer> {
    private final NetworkInterceptionConfiguration configuration;
    private final IBGDomainProvider domainProvider;

    public InstabugSanitizerFactory(NetworkInterceptionConfiguration configuration,
                                    IBGDomainProvider domainProvider) {
        this.configuration = configuration;
        this.domainProvider = domainProvider;
    }

    public Sanitizer createSanitizer() {
        Sanitizer result = null;

        if (configuration != null && configuration.isSanitizationEnabled()) {
            String instabugDomain = IBGDomainProvider.getInstabugDomain();
            String apmDomain = IBGDomainProvider.getAPMDomain();
            // The domains are read through static calls on IBGDomainProvider, and if both return
            // the same string the set holds one entry.
            Set selection = SetsKt.setOf(new String[]{instabugDomain, apmDomain});
            result = new NetworkLogSanitizer(selection, configuration.getSanitizationSettings());
        }


        return result;
    }

    @Override
    public Sanitizer create() {
        return this.createSanitizer();
    }
}
