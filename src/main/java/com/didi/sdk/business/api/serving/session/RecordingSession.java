package com.didi.sdk.business.api.serving.session;

/** Recording session handed out by RecordServiceProvider.getRecordSession(). */
public interface RecordingSession {
}
