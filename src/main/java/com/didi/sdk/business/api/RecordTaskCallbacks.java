/*
 * Callback declares no methods, so implementing it needs no code.
 */
package com.didi.sdk.business.api;

public interface RecordTaskCallbacks {
	/** Callback a RecordTask is created with. */
	interface Callback {
	}
}
