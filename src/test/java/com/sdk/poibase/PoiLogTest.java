/*
 * Turns on the poibase_log_enable_switch toggle through a temp toggle file and points PoiLog at a
 * temp log file. It then checks that log calls reach both logcat, under the given tag, and the
 * file until LogWriter.setLogEnabled(false) silences them.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PoiLogTest {
    @After
    public void reset() {
        // Clearing the property and the log file keeps later tests from reading this test's toggle
        // or writing to its file.
        System.clearProperty("apollo.toggle.file");
        LogWriter.setLogFile(null);
    }

    @Test
    public void toggleEnablesLogAndFileUntilSwitchedOff() throws IOException {
        File toggles = File.createTempFile("apollo", ".json");
        Files.write(toggles.toPath(), "{\"poibase_log_enable_switch\":{\"allow\":true}}".getBytes("UTF-8"));
        System.setProperty("apollo.toggle.file", toggles.getPath());
        File log = File.createTempFile("poi", ".log");
        PoiLog.setLogFile(log);

        PoiLog.info("Poi", "found 3");
        PoiLog.debug("Poi", "request failed", new IOException("timeout"));
        LogWriter.setLogEnabled(false);
        PoiLog.warn("Poi", "hidden");

        // Only the info and debug calls reach logcat, since the warn comes after logging is
        // switched off.
        assertEquals(2, ShadowLog.getLogsForTag("Poi").size());
        assertEquals("found 3", ShadowLog.getLogsForTag("Poi").get(0).msg);
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        // Each file entry is "[tag] message" followed by a newline. A logged exception follows its
        // entry, starting with its class name and message.
        assertTrue(text, text.startsWith("[Poi] found 3\n[Poi] request failed\njava.io.IOException: timeout"));
        assertTrue(text, !text.contains("hidden"));
    }
}
