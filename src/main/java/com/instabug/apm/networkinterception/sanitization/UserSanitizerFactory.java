/*
 * Builds the sanitizer that hands network logs to a listener registered by the app. It returns a
 * UserDefinedSanitizer only when the repository holds a listener, the configuration enables
 * network log listeners, and a mapper was supplied; if any of these is missing it returns null.
 * Each call reads the listener again, so a listener set or cleared later is seen by the next
 * sanitizer created.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.logger.internal.InternalApmLogger;
import com.instabug.apm.networkinterception.repository.NetworkInterceptionRepository;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.Factory;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.map.Mapper;

public final class UserSanitizerFactory implements Factory<Sanitizer> {
    private final Mapper mapper;
    private final ApmConfigurationProvider apmConfigurationProvider;
    private final NetworkInterceptionRepository networkInterceptionRepository;
    private final InternalApmLogger logger;

    public UserSanitizerFactory(Mapper mapper,
                                ApmConfigurationProvider apmConfigurationProvider,
                                NetworkInterceptionRepository networkInterceptionRepository,
                                InternalApmLogger logger) {
        this.mapper = mapper;
        this.apmConfigurationProvider = apmConfigurationProvider;
        this.networkInterceptionRepository = networkInterceptionRepository;
        this.logger = logger;
    }

    public Sanitizer createSanitizer() {
        Sanitizer result = null;

        // The listener is checked first, so the configuration flag is never read when no listener
        // is registered.
        NetworkLogListener listener = networkInterceptionRepository.getNetworkLogListener();
        if (listener != null) {
            final NetworkLogListener enabledListener = apmConfigurationProvider.isNetworkLogListenerEnabled() ? listener : null;

            if (enabledListener != null) {
                // The logger is passed on without a null check, and UserDefinedSanitizer uses it
                // only when a listener clears the URL.
                if (mapper != null) {
                    result = new UserDefinedSanitizer(enabledListener, mapper, logger);
                }
            }
        }

        return result;
    }


    @Override
    public Sanitizer create() {
        return this.createSanitizer();
    }
}
