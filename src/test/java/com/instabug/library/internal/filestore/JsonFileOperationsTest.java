/*
 * Drives the file store operations on a temporary directory: make a span directory, create the
 * file the selector picks inside it, overwrite that file with a JSON object, and read it back line
 * by line into a JSON array. The second test shows that reading stops at the first line that is
 * not JSON.
 */
package com.instabug.library.internal.filestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class JsonFileOperationsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every operation gets this selector, so all of them resolve to log.txt inside the directory
     * they are invoked on.
     */
    private final FileSelector logFile = dir -> new File((File) dir, "log.txt");

    @Test
    public void aSpanDirectoryGetsItsFileWrittenAndReadBack() throws Exception {
        StorageFile span = new StorageFile(tmp.getRoot(), "span-1");
        new MakeDirectoryOperation().invoke(span);
        new CreateFileOperation(logFile).invoke(span);
        assertTrue(new File(span, "log.txt").isFile());

        JSONObject json = new JSONObject().put("k", 1);
        new OverwriteFileOperation(logFile, () -> json).invoke(span);
        JSONArray read = (JSONArray) new ReadJsonOperation(logFile, new JsonArrayAggregator()).invoke(span);

        assertEquals(1, read.length());
        assertEquals(1, read.getJSONObject(0).getInt("k"));
    }

    @Test
    public void aMalformedLineStopsReadingAndKeepsWhatWasRead() throws Exception {
        StorageFile span = new StorageFile(tmp.getRoot(), "span-2");
        assertTrue(span.mkdir());
        try (FileWriter writer = new FileWriter(new File(span, "log.txt"))) {
            writer.write("{\"k\":1}\nnot json\n{\"k\":3}\n");
        }

        JSONArray read = (JSONArray) new ReadJsonOperation(logFile, new JsonArrayAggregator()).invoke(span);

        // Only the first line is kept. The third line is valid JSON but is never reached after the
        // malformed second line.
        assertEquals(1, read.length());
    }
}
