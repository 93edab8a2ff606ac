/*
 * Builds a sanitizer chain from an Instabug sanitizer factory and a user sanitizer factory, runs a
 * log through the sanitizer for a given kind and returns the resulting URL. The configuration stub
 * turns sanitization on with the single keyword keep, and the user factory gets only nulls and a
 * supplier of null.
 */
package com.instabug.apm.networkinterception.sanitization;

import static org.junit.Assert.assertEquals;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.model.DefaultAPMNetworkLog;
import com.instabug.apm.networkinterception.configuration.NetworkInterceptionConfiguration;
import com.instabug.library.networkv2.utils.IBGDomainProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SanitizerChainFactoryTest {

    /**
     * Configuration stub: sanitization is on, the keywords are fixed to keep, and every setter
     * does nothing, so the configuration can't change during a test.
     */
    private static final class Config implements NetworkInterceptionConfiguration {
        @Override public void resetKeywords() { }
        @Override public void setKeywords(Set<String> keywords) { }
        @Override public void setFeatureEnabled(boolean enabled) { }
        @Override public boolean isSanitizationEnabled() { return true; }
        @Override public void resetToDefaults() { }
        @Override public Set<String> getKeywords() { return Collections.singleton("keep"); }
    }

    private static String sanitize(int kind, String url) {
        SanitizerChainFactory factory = new SanitizerChainFactory(
                new InstabugSanitizerFactory(new Config(), IBGDomainProvider.INSTANCE),
                new UserSanitizerFactory(null, null, () -> null, null));
        APMNetworkLog log = new DefaultAPMNetworkLog();
        log.setUrl(url);
        // A new factory is built on every call, so the two sanitize calls share no state.
        return ((APMNetworkLog) factory.createSanitizer(kind).sanitize(log)).getUrl();
    }

    @Test
    public void onlyKindTwoStripsTheQueryOfInstabugRequests() {
        String url = "https://" + IBGDomainProvider.getInstabugDomain() + "/api?keep=1&drop=2";

        // Kind 2 keeps keep=1 and removes drop=2, because only keep is in the configured keywords.
        assertEquals("https://" + IBGDomainProvider.getInstabugDomain() + "/api?keep=1", sanitize(2, url));
        // Without the Instabug sanitizer and with no user listener the log passes unchanged.
        assertEquals(url, sanitize(1, url));
    }
}
