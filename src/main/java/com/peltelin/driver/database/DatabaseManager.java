/*
 * Gives the app one shared access point to the ride SQLite database: getInstance lazily builds a
 * single manager wrapping a RideDatabaseHelper, getDatabase returns that helper's writable
 * database, and AnnounceColumns names the announcement table's columns.
 */
package com.peltelin.driver.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.peltelin.driver.sdk.util.Singleton;

public final class DatabaseManager implements Singleton {
    @SuppressLint("StaticFieldLeak")
    private static DatabaseManager instance;

    /**
     * Synchronized so racing first calls build one instance; only the first caller's context is
     * used, and later contexts are ignored.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    private final RideDatabaseHelper helper;

    private DatabaseManager(Context context) {
        helper = new RideDatabaseHelper(context);
    }

    /**
     * The first call opens the file, which runs the helper's onCreate or onUpgrade as needed.
     */
    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public interface AnnounceColumns extends BaseColumns {
        String didColumn = "did";
        String typeColumn = "type";
        String portalTypeColumn = "portal_type";
        String pushTimeColumn = "push_time";
        String expireTimeColumn = "expire_time";
        String readColumn = "read";
        String dataColumn = "data";
        String readFlagColumn = "read_flag";
        String bcTypeColumn = "bc_type";
        String h5TxtColumn = "h5_txt";
        String msgIdColumn = "msg_id";
        String extendValueColumn = "extend_value";
    }
}
