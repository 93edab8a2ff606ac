/*
 * Checks that one thread block from a thread dump is parsed into name, id, priority, state and
 * frames. The parsed block is turned either into thread JSON under a frame limit, or into error
 * JSON whose location comes from the first frame.
 */
package com.instabug.bganr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadBlockParserTest {

    /**
     * A header with a quoted name, a property line starting with a bar, and two frames, the first
     * of which is native.
     */
    private static final String MAIN = "\"main\" prio=5 tid=1 Blocked\n"
            + "  | group=\"main\" sCount=1\n"
            + "  at java.lang.Object.wait(Native Method)\n"
            + "  at com.app.Foo.bar(Foo.java:12)\n";

    @Test
    public void readsTheThreadHeaderAndItsFramesIntoJson() throws Exception {
        ThreadBlockParser parser = new ThreadBlockParser(MAIN);
        assertTrue(parser.isMainThread());
        assertFalse(parser.isTerminated());

        JSONObject thread = parser.toJson(true, 1).getJSONObject("thread");
        assertEquals("main", thread.getString("threadName"));
        assertEquals(1L, thread.getLong("threadId"));
        assertEquals(5, thread.getInt("threadPriority"));
        assertEquals("Blocked", thread.getString("threadState"));
        assertTrue(thread.getBoolean("isMain"));
        // One frame is kept under the limit of 1, the other is counted as dropped.
        assertEquals(1, thread.getInt("droppedFrames"));
    }

    @Test
    public void everyFrameBeyondTheLimitIsCountedAsDropped() throws Exception {
        JSONObject thread = new ThreadBlockParser(MAIN + "  at com.app.Foo.baz(Foo.java:20)\n"
                + "  at com.app.Foo.run(Foo.java:30)\n").toJson(true, 1).getJSONObject("thread");

        // Four frames with a limit of 1: one is kept and three are dropped.
        assertEquals(3, thread.getInt("droppedFrames"));
    }

    @Test
    public void aNativeFirstFrameGetsLineMinusTwoInTheErrorLocation() throws Exception {
        JSONObject error = new ThreadBlockParser(MAIN).toErrorJson("ANR", "Input dispatching timed out")
                .getJSONObject("error");

        // The first frame is Object.wait, a native method, so the location pairs the Native Method
        // marker with -2, the value java.lang.StackTraceElement uses for native frames.
        assertEquals("Native Method:-2", error.getString("location"));
        // The stack trace text begins with the message passed to toErrorJson.
        assertTrue(error.getString("stackTrace").startsWith("Input dispatching timed out"));
    }
}
