package com.didi.greatwall.frame.component.protocol;

/**
 * The protocol page component whose procedure buttons are shown.
 */
public interface ProtocolComponent {
}
