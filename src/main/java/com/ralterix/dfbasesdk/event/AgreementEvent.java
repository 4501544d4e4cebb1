/*
 * Immutable event; the int constructor boxes its value, and the empty constructor leaves agree
 * null.
 */
package com.ralterix.dfbasesdk.event;

/**
 * The user's answer to the face agreement; agree is null when the page closed without one.
 */
public class AgreementEvent {

    public final Integer agree;

    public AgreementEvent(int agree) {
        this.agree = agree;
    }

    public AgreementEvent() {
        this.agree = null;
    }
}
