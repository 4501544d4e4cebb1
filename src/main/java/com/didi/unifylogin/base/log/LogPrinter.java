/*
 * Output sink for SDK log lines; LoginLogger passes each prefixed message here.
 */
package com.didi.unifylogin.base.log;

public interface LogPrinter {

    void print(String msg);
}
