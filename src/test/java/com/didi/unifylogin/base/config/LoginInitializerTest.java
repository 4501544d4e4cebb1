/*
 * Checks that init with a log printer sends tagged lines to it in the form "[ LoginSDK ] tag :
 * message" and switches NetDebugger into debug. A second init with fresh params removes that
 * printer and switches debug off again.
 */
package com.didi.unifylogin.base.config;

import static org.junit.Assert.*;

import com.didi.unifylogin.base.net.NetDebugger;

import org.junit.Test;

import java.util.*;

public class LoginInitializerTest {
    @Test
    public void initRegistersPrinterForPrefixedLinesAndALaterInitClearsIt() {
        List<String> lines = new ArrayList<>();
        LoginInitParams params = new LoginInitParams();
        params.logPrinter = lines::add;
        params.debug = true;
        LoginInitializer.getInstance().init(params);
        LoginInitializer.getInstance().logTagged("Net", "ok");
        assertEquals(Collections.singletonList("[ LoginSDK ] Net : ok"), lines);
        assertTrue(NetDebugger.isDebug());

        // Re-initialising replaces the printer, so the next log line is not delivered and lines
        // keeps its single entry.
        LoginInitializer.getInstance().init(new LoginInitParams());
        LoginInitializer.getInstance().log("dropped");
        assertEquals(1, lines.size());
        assertFalse(NetDebugger.isDebug());
    }
}
