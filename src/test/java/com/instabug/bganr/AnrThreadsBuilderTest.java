/*
 * Checks that the builder picks the thread named main as the error thread even though it is not
 * added first. It also checks that the threads array is capped at the given limit, and that
 * threads past the limit and terminated threads are counted separately in the error JSON. The
 * helper makes a one-frame dump block with the given name and state.
 */
package com.instabug.bganr;

import static org.junit.Assert.assertEquals;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnrThreadsBuilderTest {

    private static ThreadBlockParser thread(String name, String state) {
        return new ThreadBlockParser("\"" + name + "\" prio=5 tid=2 " + state + "\n  at a.B.c(B.java:1)\n");
    }

    @Test
    public void theMainThreadIsTheErrorAndTheLimitDropsTheRest() throws Exception {
        AnrThreadsBuilder builder = new AnrThreadsBuilder(2, 10, "ANR", "Input dispatching timed out");
        builder.addThread(thread("worker-1", "Waiting"));
        builder.addThread(thread("main", "Blocked"));
        builder.addThread(thread("worker-2", "Waiting"));
        builder.addThread(thread("worker-3", "Terminated"));

        // The first value of the pair is the error object and the second is the threads array.
        Pair result = builder.build();
        JSONObject error = (JSONObject) result.getFirst();
        JSONArray threads = (JSONArray) result.getSecond();

        assertEquals(2, threads.length());
        assertEquals("main", error.getJSONObject("thread").getString("threadName"));
        assertEquals("ANR", error.getJSONObject("error").getString("name"));
        // worker-2 is over the limit of two; worker-3 is terminated and counted apart.
        assertEquals(1, error.getInt("droppedThreads"));
        assertEquals(1, error.getInt("terminatedThreads"));
    }
}
