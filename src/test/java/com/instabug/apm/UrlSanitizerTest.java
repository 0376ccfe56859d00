/*
 * Each call builds a log holding only the given URL, runs it through a sanitizer set up with one
 * host and one query key, and returns the URL it leaves.
 */
package com.instabug.apm;

import static org.junit.Assert.assertEquals;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.networkinterception.sanitization.UrlSanitizer;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlSanitizerTest {

    private static String sanitized(String url) {
        APMNetworkLog log = new APMNetworkLog();
        log.setUrl(url);
        return new UrlSanitizer(Set.of("api.instabug.com"), Set.of("Token")).sanitize(log).getUrl();
    }

    @Test
    public void listedQueriesLeaveInstabugUrlsWhateverTheirCaseAndOtherHostsStayAsTheyAre() {
        // Host and key match regardless of case, so "TOKEN" goes and "id=7" stays; on any other
        // host even a lowercase "token" stays.
        assertEquals("https://API.instabug.com/logs?id=7", sanitized("https://API.instabug.com/logs?TOKEN=s3cr3t&id=7"));
        assertEquals("https://example.com/logs?token=s3cr3t", sanitized("https://example.com/logs?token=s3cr3t"));
    }
}
