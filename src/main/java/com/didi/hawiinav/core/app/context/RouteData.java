/*
 * Empty class: no fields or methods, and instances carry no state.
 */
package com.didi.hawiinav.core.app.context;

public class RouteData {
}
