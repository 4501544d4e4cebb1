/*
 * Checks that CommandService queues the commands it is sent and runs its callback on the main
 * looper, where the callback drains the queue with poll until it returns null.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommandServiceTest {
    @Test
    public void queuedCommandsAreEqualByCodeAndCallbackRuns() {
        CommandService service = new CommandService();
        List<String> ran = new ArrayList<>();
        // Sent before any callback is set. The expected list below shows that this command, under
        // the same code as the later c, never runs, and that b and c run in the order they were
        // sent.
        service.send(CommandOp.CommandCode.CODE_1, "a");
        shadowOf(Looper.getMainLooper()).idle(); // no callback yet: CallbackRunner does nothing
        service.callback = () -> {
            CommandOp op;
            while ((op = service.poll()) != null) ran.add(op.cmd + ":" + op.params);
        };
        service.send(CommandOp.CommandCode.CODE_2, "b");
        service.send(CommandOp.CommandCode.CODE_1, "c");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2:b", "1:c"), ran);
        // The callback emptied the queue, so nothing is left to poll.
        assertNull(service.poll());
    }
}
