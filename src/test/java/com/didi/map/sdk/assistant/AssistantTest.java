/*
 * Robolectric tests for three assistant helpers: an EventBus built with the generated subscriber
 * index, an analytics tracker whose reports appear as log lines under the Omega tag, and an
 * integer animation driven by the main looper. Each test pushes inputs through the real component
 * and checks only the visible output: the list the subscriber fills, the captured log lines, or
 * the order of recorded callbacks.
 */
package com.didi.map.sdk.assistant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.map.sdk.assistant.anim.AnimationCallback;
import com.didi.map.sdk.assistant.anim.AnimationHelper;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.event.EventBusIndex;
import com.didi.map.sdk.assistant.event.ExecuteEvent;
import com.didi.map.sdk.assistant.event.NeedRestartEvent;
import com.didi.map.sdk.assistant.track.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssistantTest {

    @Test
    public void indexedBusDeliversFinishedResultsAndRestart() {
        // The bus is built here rather than taken from EventBus.getDefault(), so this registration
        // cannot reach or be reached by other tests.
        EventBus bus = EventBus.builder().addIndex(new EventBusIndex()).build();
        List<ActionResult> results = new ArrayList<>();
        AssistantEventSubscriber subscriber = new AssistantEventSubscriber(results::add);
        bus.register(subscriber);
        ActionResult done = new ActionResult();
        // This running event comes first and must be dropped. Only the finished one reaches the
        // list, which is why the expected list holds just done.
        bus.post(new ExecuteEvent(new ActionResult(), ExecuteEvent.STATE_RUNNING));
        bus.post(new ExecuteEvent(done, ExecuteEvent.STATE_FINISHED));
        bus.post(new NeedRestartEvent());
        // List.of compares element by element, so this also fixes the count at exactly one
        // delivered result.
        assertEquals(List.of(done), results);
        assertTrue(subscriber.isNeedRestart());
    }

    @Test
    public void trackerReportsOnlyWhitelistedEvents() {
        AnalyticsTracker.getInstance().track("rec_func_start", "poi");
        // ShadowLog captures Log calls made during the test. Counting the Omega lines shows how
        // many of these two track calls got through: only rec_func_start does.
        AnalyticsTracker.getInstance().track("exception", "net");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Omega");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("rec_func_start"));
    }

    @Test
    public void animationRunsStartUpdatesAndEnd() {
        List<Object> calls = new ArrayList<>();
        AnimationHelper.animate(0, 10, new AnimationCallback() {
            @Override public void onStart() { calls.add("start"); }
            @Override public void onUpdate(int value) { calls.add(value); }
            @Override public void onEnd() { calls.add("end"); }
        });
        // Idling one second of virtual time runs every frame the animator posts, including the
        // last, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("start", calls.get(0));
        // The values between start and end depend on frame timing, so only the ends are checked:
        // the last update must be the target 10, just before end.
        assertEquals(10, calls.get(calls.size() - 2));
        assertEquals("end", calls.get(calls.size() - 1));
    }
}
