/*
 * Holds an array of buttons, each pairing a display text with a procedureId.
 */
package com.didi.greatwall.frame.http.data;

public class ProcedureResult {
    public Buttons[] buttons;

    public static class Buttons {
        public String text;
        public String procedureId;
    }
}
