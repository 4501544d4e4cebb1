package com.didi.common.map.model.throwable;

/**
 * Thrown when the map engine behind a control no longer exists.
 */
public class MapNotExistApiException extends Exception {
}
