/*
 * Defines and maintains the schema of the ride.db SQLite file. The SQL strings build an
 * announcement table, two GPS track tables and two POI history tables; onCreate writes the current
 * schema for a new file, and onUpgrade walks an older file forward one versioned step at a time.
 * Every statement goes through execSqlSafely, which logs and swallows failures so one bad step
 * does not stop the rest. A new file and an upgraded one are meant to end with the same columns,
 * so a schema change needs both an edited create string and a new onUpgrade branch.
 */
package com.peltelin.driver.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import com.didi.sdk.business.api.LogService;

class RideDatabaseHelper extends SQLiteOpenHelper {
    private static final String databaseName = "ride.db";
    private static final String columnSeparator = " , ";
    /**
     * Each constant is the schema version that introduced one change; onUpgrade applies that
     * change when the stored version is below it.
     */
    private static final int readFlagVersion = 4;
    private static final int bcTypeVersion = 22;
    private static final int msgIdVersion = 26;
    private static final int extendValueVersion = 27;
    private static final int poiHistoryVersion = 28;
    private static final int orderTrackNVersion = 29;
    private static final int pendingSchemaVersion = 30;
    private static final int hotMapPoiVersion = 31;
    private static final int statusVersion = 32;
    private static final int mapExtraDataVersion = 33;

    /**
     * Stored versions below this are treated as unusable and rebuilt from scratch.
     */
    private static final int baseVersion = 1;
    /**
     * Current schema version handed to SQLiteOpenHelper; it equals the newest step,
     * mapExtraDataVersion, so raising it needs a matching onUpgrade branch.
     */
    private static final int databaseVersion = 33;

    public static final String announceTable = "tbl_announce";
    /**
     * Full current announcement schema; the read_flag, bc_type, h5_txt, msg_id and extend_value
     * columns are also added by onUpgrade for older files.
     */
    private static final String createAnnounceTable = "CREATE TABLE IF NOT EXISTS " + announceTable + "("
            + DatabaseManager.AnnounceColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + DatabaseManager.AnnounceColumns.didColumn + " TEXT, "
            + DatabaseManager.AnnounceColumns.typeColumn + " INTEGER DEFAULT 0,"
            + DatabaseManager.AnnounceColumns.portalTypeColumn + " INTEGER DEFAULT -1,"
            + DatabaseManager.AnnounceColumns.pushTimeColumn + " INT8,"
            + DatabaseManager.AnnounceColumns.expireTimeColumn + " INT8,"
            + DatabaseManager.AnnounceColumns.readColumn + " INTEGER DEFAULT 0,"
            + DatabaseManager.AnnounceColumns.dataColumn + " TEXT NOT NULL,"
            + DatabaseManager.AnnounceColumns.readFlagColumn + " INTEGER DEFAULT 0,"
            + DatabaseManager.AnnounceColumns.bcTypeColumn + " INTEGER DEFAULT 0,"
            + DatabaseManager.AnnounceColumns.h5TxtColumn + " TEXT, "
            + DatabaseManager.AnnounceColumns.msgIdColumn + " TEXT, "
            + DatabaseManager.AnnounceColumns.extendValueColumn + " TEXT );";

    public static final String orderTrackTable = "tbl_order_track";
    private static final String createOrderTrackTable = "CREATE TABLE IF NOT EXISTS " + orderTrackTable + "("
            + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "track_id TEXT, "
            + "driver_id TEXT, "
            + "upload_id TEXT DEFAULT -1, "
            + "lat DOUBLE, "
            + "lng DOUBLE, "
            + "gps_time LONG, "
            + "speed FLOAT, "
            + "accuracy FLOAT, "
            + "direction FLOAT, "
            + "gps_type TEXT, "
            + "ax FLOAT, "
            + "ay FLOAT, "
            + "az FLOAT , "
            + "o_y FLOAT, "
            + "o_r FLOAT, "
            + "o_p FLOAT , "
            + "f_upload INTEGER);";

    public static final String orderTrackNTable = "tbl_order_track_n";
    /**
     * Columns shared by the current and legacy forms of the tbl_order_track_n definition.
     */
    private static final String orderTrackColumns = BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "track_id TEXT, "
            + "driver_id TEXT, "
            + "upload_id TEXT DEFAULT -1, "
            + "lat DOUBLE, "
            + "lng DOUBLE, "
            + "gps_time LONG, "
            + "speed FLOAT, "
            + "accuracy FLOAT, "
            + "direction FLOAT, "
            + "gps_type TEXT, "
            + "ax FLOAT, "
            + "ay FLOAT, "
            + "az FLOAT , "
            + "o_y FLOAT, "
            + "o_r FLOAT, "
            + "o_p FLOAT";
    /**
     * Current form used by onCreate, with the status and map_extra_message_data columns that older
     * files receive through the version 32 and 33 ALTER steps.
     */
    private static final String createOrderTrackNTable = "CREATE TABLE IF NOT EXISTS " + orderTrackNTable+ "("
            + orderTrackColumns + " , "
            + "status INTEGER default 0,"
            + "map_extra_message_data BLOB);";

    /**
     * Form created by the version 29 upgrade step; the later status and map extra steps then bring
     * it level with createOrderTrackNTable.
     */
    private static final String createLegacyOrderTrackNTable = "CREATE TABLE IF NOT EXISTS " + orderTrackNTable+ "("
            + orderTrackColumns + ");";

    public static final String hotMapPoiHistoryTable = "hot_map_poi_history";
    public static final String createHotMapPoiHistoryTable = "CREATE TABLE IF NOT EXISTS " + hotMapPoiHistoryTable + "("
            + PoiHistoryColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + PoiHistoryColumns.coTypeColumn + " INTEGER DEFAULT 0,"
            + PoiHistoryColumns.poiCityColumn + " TEXT,"
            + PoiHistoryColumns.poiNameColumn + " TEXT,"
            + PoiHistoryColumns.longitudeColumn + " DOUBLE DEFAULT 0,"
            + PoiHistoryColumns.latitudeColumn + " DOUBLE DEFAULT 0,"
            + PoiHistoryColumns.poiAddressColumn + " TEXT);";

    public static final String poiHistoryTable = "tbl_poi_history";
    public static final String createPoiHistoryTable = "CREATE TABLE IF NOT EXISTS " + poiHistoryTable + "("
            + PoiHistoryColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + PoiHistoryColumns.coTypeColumn + " INTEGER DEFAULT 0,"
            + PoiHistoryColumns.poiCityColumn + " TEXT,"
            + PoiHistoryColumns.poiNameColumn + " TEXT,"
            + PoiHistoryColumns.longitudeColumn + " DOUBLE DEFAULT 0,"
            + PoiHistoryColumns.latitudeColumn + " DOUBLE DEFAULT 0,"
            + PoiHistoryColumns.poiAddressColumn + " TEXT);";

    /**
     * Column names shared by tbl_poi_history and hot_map_poi_history, whose layouts are identical.
     */
    public interface PoiHistoryColumns extends BaseColumns {
        String coTypeColumn = "coType";
        String poiCityColumn = "poiCity";
        String poiNameColumn = "poiName";
        String longitudeColumn = "longitude";
        String latitudeColumn = "latitude";
        String poiAddressColumn = "poiAddress";
    }

    public RideDatabaseHelper(Context context) {
        // Passing databaseVersion makes SQLiteOpenHelper call onCreate for a new file and
        // onUpgrade when the stored version is lower.
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    /**
     * Runs one statement and logs any exception instead of throwing, so callers go on to their
     * next statement even if this one fails, for example when an ALTER adds a column that already
     * exists.
     */
    private static void execSqlSafely(SQLiteDatabase db, String sql, Object... bindArgs) {
        try{
            db.execSQL(sql, bindArgs);
        }catch (Exception e){
            // Failures are logged with the full stack trace under the helper's tag and otherwise
            // ignored.
            LogService.getInstance().error("RideDatabaseHelper", Log.getStackTraceString(e));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a stored version below 1 drops every table and rebuilds through onCreate; any other
        // version takes the stepwise path.
        if (oldVersion < baseVersion) {
            dropAllTables(db);
            onCreate(db);
        } else {
            // Each branch is independent and they run in ascending version order, so an old file
            // receives every later change. Example: oldVersion 30 fails every check up to
            // orderTrackNVersion, then runs the hot map, status and map extra steps.
            if(oldVersion < readFlagVersion){
                execSqlSafely(db, "ALTER TABLE " + announceTable + " ADD "
                        + DatabaseManager.AnnounceColumns.readFlagColumn + " INTEGER default 0");
            }
            if (oldVersion < bcTypeVersion) {
                execSqlSafely(db, "ALTER TABLE " + announceTable + " ADD "
                        + DatabaseManager.AnnounceColumns.bcTypeColumn + " INTEGER default 0");
                execSqlSafely(db, "ALTER TABLE " + announceTable + " ADD "
                        + DatabaseManager.AnnounceColumns.h5TxtColumn + " TEXT");
            }
            if (oldVersion < msgIdVersion) {
                execSqlSafely(db, "ALTER TABLE " + announceTable + " ADD "
                        + DatabaseManager.AnnounceColumns.msgIdColumn + " TEXT");
            }
            if (oldVersion < extendValueVersion) {
                execSqlSafely(db, "ALTER TABLE " + announceTable + " ADD "
                        + DatabaseManager.AnnounceColumns.extendValueColumn + " TEXT");
            }
            // CREATE TABLE IF NOT EXISTS makes these create steps harmless if the table is already
            // there.
            if(oldVersion < poiHistoryVersion){
                execSqlSafely(db, createPoiHistoryTable);
            }
            // Creates the legacy form rather than the current one because the status and map extra
            // steps below add the remaining columns; creating the current form here would make
            // those ALTERs fail and only be logged.
            if(oldVersion < orderTrackNVersion){
                execSqlSafely(db, createLegacyOrderTrackNTable);
            }
            if(oldVersion < hotMapPoiVersion){
                execSqlSafely(db, createHotMapPoiHistoryTable);
            }
            // Needs tbl_order_track_n to exist; for oldVersion below 29 it was created by the step
            // above in the same pass.
            if (oldVersion < statusVersion){
                execSqlSafely(db,"ALTER TABLE "+orderTrackNTable + " ADD status  INTEGER default 0");
            }
            if(oldVersion < mapExtraDataVersion){
                execSqlSafely(db,"ALTER TABLE "+orderTrackNTable + " ADD map_extra_message_data  BLOB");
            }
        }
    }

    private void createTables(SQLiteDatabase db) {
        // Builds the full current schema; IF NOT EXISTS lets it run over existing tables without
        // error.
        execSqlSafely(db, createAnnounceTable);
        execSqlSafely(db, createOrderTrackTable);
        execSqlSafely(db, createOrderTrackNTable);
        execSqlSafely(db, createPoiHistoryTable);
        execSqlSafely(db, createHotMapPoiHistoryTable);
    }

    private void dropAllTables(SQLiteDatabase db){
        // Drops every table createTables makes, so the rebuild in onUpgrade starts empty.
        execSqlSafely(db, "DROP TABLE IF EXISTS " + announceTable);
        execSqlSafely(db, "DROP TABLE IF EXISTS " + orderTrackTable);
        execSqlSafely(db, "DROP TABLE IF EXISTS " + orderTrackNTable);
        execSqlSafely(db, "DROP TABLE IF EXISTS " + poiHistoryTable);
        execSqlSafely(db, "DROP TABLE IF EXISTS " + hotMapPoiHistoryTable);
    }
}
