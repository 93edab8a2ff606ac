/*
 * Checks SourceString's null check and its value-based equality.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SourceStringTest {

    @Test
    public void nullValueThrowsNamingTheParameter() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> new SourceString(null));
        // Only the end of the message is fixed, so any prefix is accepted; the message also serves
        // as the assertion text on failure.
        assertTrue(e.getMessage(), e.getMessage().endsWith("parameter value"));
    }

    @Test
    public void equalityFollowsTheWrappedValue() {
        assertEquals(new SourceString("push"), new SourceString("push"));
        assertNotEquals(new SourceString("push"), new SourceString("deeplink"));
    }
}
