/*
 * Package-private class with no members.
 */
package com.didi.map.sdk.assistant.track;

class ServiceRegistry {
}
