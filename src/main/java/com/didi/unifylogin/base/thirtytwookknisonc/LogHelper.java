package com.didi.unifylogin.base.thirtytwookknisonc;

/**
 * Declares no members; logging goes through LoginLogger instead.
 */
class LogHelper {
}
