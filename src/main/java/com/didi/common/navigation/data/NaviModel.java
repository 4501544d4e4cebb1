/*
 * No fields or methods, so instances carry nothing but their identity.
 */
package com.didi.common.navigation.data;

public class NaviModel {
}
