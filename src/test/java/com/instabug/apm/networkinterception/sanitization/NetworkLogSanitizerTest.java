/*
 * Checks that the sanitizer removes query parameters from URLs on its listed hosts, keeping only
 * the allowed keys, and returns URLs on other hosts, or null URLs, as they were. The log helper
 * builds a bare log that holds only a URL.
 */
package com.instabug.apm.networkinterception.sanitization;

import static org.junit.Assert.assertEquals;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.model.DefaultAPMNetworkLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class NetworkLogSanitizerTest {

    private static APMNetworkLog log(String url) {
        APMNetworkLog log = new DefaultAPMNetworkLog();
        log.setUrl(url);
        return log;
    }

    private final NetworkLogSanitizer sanitizer = new NetworkLogSanitizer(
            Collections.singleton("api.instabug.com"), new HashSet<>(Arrays.asList("Token")));

    @Test
    public void keepsOnlyTheAllowedQueryKeysOnInstabugHosts() {
        APMNetworkLog sanitized = sanitizer.sanitizeLog(log("https://API.instabug.com/v1/logs?token=1&secret=2&TOKEN=3"));

        // Host and keys match regardless of case. The listed host is lower case, yet
        // API.instabug.com matches. The allowed key Token keeps both token=1 and TOKEN=3 in their
        // original order, while secret is removed.
        assertEquals("https://API.instabug.com/v1/logs?token=1&TOKEN=3", sanitized.getUrl());
    }

    @Test
    public void leavesOtherHostsAndNullUrlsAlone() {
        String url = "https://example.com/a?secret=2";

        assertEquals(url, sanitizer.sanitizeLog(log(url)).getUrl());
        assertEquals(null, sanitizer.sanitizeLog(log(null)).getUrl());
    }
}
