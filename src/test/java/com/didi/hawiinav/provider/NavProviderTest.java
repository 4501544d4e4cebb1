/*
 * Checks the two kinds of recorder that NavStateSource hands out from a NavConfig: a shared
 * TrackRecorder when recording, and otherwise a source wrapping the static position.
 */
package com.didi.hawiinav.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavProviderTest {
    @Test
    public void recordingSharesOneRecorderWithTheLatestConfig() {
        NavConfig config = new NavConfig();
        config.recording = true;
        config.recorderConfig = "1s";
        NavStateSource source = NavStateSource.of(config);
        TrackRecorder recorder = (TrackRecorder) source.getRecorder();
        config.recorderConfig = "5s";
        // Later calls return the same recorder, which is also stored on the config.
        assertSame(recorder, source.getRecorder());
        assertSame(recorder, config.trackRecorder);
        config.recorderConfig = null;
        source.getRecorder();
        // The 5s value set between calls reached the recorder, and the null set after it did not
        // replace it.
        assertEquals("5s", recorder.config);
        // The record state is 0 here and 1 in the static case.
        assertEquals(0, source.getRecordState());
    }

    @Test
    public void notRecordingGivesTheStaticPosition() {
        NavConfig config = new NavConfig();
        config.staticPosition = new Location("gps");
        NavStateSource source = NavStateSource.of(config);
        assertSame(config.staticPosition, ((StaticPositionSource) source.getRecorder()).position);
        // No TrackRecorder is stored when not recording.
        assertNull(config.trackRecorder);
        assertEquals(1, source.getRecordState());
    }
}
