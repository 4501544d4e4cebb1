/*
 * Checks that parseCommand shows a toast with the entry's data for command 1000 and stays silent
 * for other codes, null entries, entries without a command, truncated JSON and null input.
 * hasCommand accepts a payload whose type is "dynamic_command" and rejects null.
 */
package com.garvidor.didi.gsui.coreservices.command;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommandManagerTest {
    private final CommandManager manager = CommandManager.Companion.getInstance();

    @Test
    public void toastCommandShowsItsData() {
        manager.parseCommand("{\"commands\":[{\"command\":1000,\"data\":\"hello\"}]}");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownCodesAndBadJsonShowNothing() {
        // One payload mixes a null entry, code 1001 and an entry without a command, and none of
        // them may toast or throw.
        manager.parseCommand("{\"commands\":[null,{\"command\":1001,\"data\":\"rec\"},{\"data\":\"x\"}]}");
        // Truncated JSON must be handled inside parseCommand, since a thrown exception would fail
        // the test.
        manager.parseCommand("{\"commands\":[{\"command\":");
        manager.parseCommand(null);
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(CommandManager.Companion.hasCommand("{\"type\":\"dynamic_command\"}"));
        assertFalse(CommandManager.Companion.hasCommand(null));
    }
}
