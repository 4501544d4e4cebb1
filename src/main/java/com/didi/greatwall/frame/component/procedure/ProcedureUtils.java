/*
 * An empty package-private class that declares no fields or methods.
 */
package com.didi.greatwall.frame.component.procedure;

class ProcedureUtils {
}
