/*
 * Empty class with no fields; instances carry nothing but identity.
 */
package com.didi.hawiinav.provider;

public class RouteInfo {
}
