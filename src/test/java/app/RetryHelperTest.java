/*
 * Checks RetryHelper.retry with an attempt limit, a first input, an action and a policy. The
 * policy maps each input and its result to the next input, and returning null stops the retries.
 */
package app;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RetryHelperTest {

    @Test
    public void triesAgainWhileThePolicyAsksButNoMoreThanTheCount() {
        List<Integer> tried = new ArrayList<>();
        // The policy always asks again, so only the limit of 3 stops it after inputs 1, 2 and 3,
        // and the last result, "try 3", is returned.
        String result = RetryHelper.<Integer, String, RuntimeException>retry(3, 1,
            input -> {
                tried.add(input);
                return "try " + input;
            },
            (input, last) -> input + 1);

        assertEquals(Arrays.asList(1, 2, 3), tried);
        assertEquals("try 3", result);
    }

    @Test
    public void stopsAtTheFirstResultThePolicyAccepts() {
        String result = RetryHelper.<Integer, String, RuntimeException>retry(5, 1,
            input -> "try " + input,
            (input, last) -> input < 2 ? input + 1 : null);

        assertEquals("try 2", result);
    }
}
