/*
 * Describes a single command as an integer code, an optional parameter object and a priority, with
 * equality based on the code alone.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.commands;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings({"unused"})
final class CommandOp {

    static final int UNSET = -1;
    static final int NORMAL = 0;

    // SOURCE retention keeps this marker out of class files, so it only documents which codes a
    // cmd argument should take.
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommandCode {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
        int CODE_10 = 10;
        int CODE_11 = 11;
        int CODE_12 = 12;
        int CODE_13 = 13;
        int CODE_14 = 14;
        int CODE_15 = 15;
        int CODE_16 = 16;
    }

    int priority = UNSET;
    int cmd;
    Object params;

    CommandOp() {
    }

    CommandOp(@CommandCode int cmd) {
        this.cmd = cmd;
    }

    CommandOp(@CommandCode int cmd, Object params) {
        this.cmd = cmd;
        this.params = params;
    }

    @Override
    public boolean equals(Object obj) {
        // Two ops with the same cmd match even when their params or priority differ, e.g. CODE_3
        // with null params equals CODE_3 with a map.
        return obj != null && obj instanceof CommandOp && ((CommandOp) obj).cmd == cmd;
    }

    @Override
    public String toString() {
        return "CmdOp{" + "cmd=" + cmd + ", params=" + params + ", priority=" + priority + '}';
    }
}
