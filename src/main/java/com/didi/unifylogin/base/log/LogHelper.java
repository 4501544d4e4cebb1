/*
 * Declares a package-private class with no fields or methods.
 */
package com.didi.unifylogin.base.log;

class LogHelper {
}
