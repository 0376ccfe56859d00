package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The time left until a moment, as a count-down shows it (common.RemainingTimeCalculator). */
public class DurationFormatterTest {
    private static String left(long seconds) {
        // Half a second more, so the whole seconds left don't drop while the test runs.
        return new DurationFormatter(System.currentTimeMillis() + seconds * 1000 + 500).format();
    }

    @Test
    public void largestUnitsLeadAndPassedMomentGivesNull() {
        assertEquals("2 days", left(50 * 3600));
        assertEquals("30h", left(30 * 3600));
        assertEquals("1h 02m", left(3725));
        assertEquals("07m 05s", left(425));
        assertEquals("05s", left(5));
        assertNull(new DurationFormatter(System.currentTimeMillis() - 1000).format());
    }
}
