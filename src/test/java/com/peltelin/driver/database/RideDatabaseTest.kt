package com.peltelin.driver.database

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RideDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads column col of every row into a set and closes the cursor. generateSequence stops at
     * the first null, which table and column names never are.
     */
    private fun names(db: SQLiteDatabase, sql: String, col: Int) =
        db.rawQuery(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getString(col) else null }.toSet() }

    /**
     * sqlite_master also lists SQLite's own tables, such as sqlite_sequence, which AUTOINCREMENT
     * creates, so the checks use containsAll rather than equality.
     */
    private fun tables(db: SQLiteDatabase) = names(db, "SELECT name FROM sqlite_master WHERE type='table'", 0)
    private fun columns(db: SQLiteDatabase, table: String) = names(db, "PRAGMA table_info($table)", 1)

    @Test
    fun createsFiveTablesAtVersion33() {
        val db = DatabaseManager.getInstance(app).database
        assertEquals(33, db.version)
        assertTrue(tables(db).containsAll(listOf("tbl_announce", "tbl_order_track", "tbl_order_track_n",
            "tbl_poi_history", "hot_map_poi_history")))
        assertTrue(columns(db, "tbl_order_track_n").containsAll(listOf("status", "map_extra_message_data")))
    }

    @Test
    fun upgradesAnOldDatabaseStepByStep() {
        // A version-3 ride.db holding only the old tbl_announce makes the helper run its upgrade
        // from 3 to 33 when the file is opened.
        val file = app.getDatabasePath("ride.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE tbl_announce(_id INTEGER PRIMARY KEY AUTOINCREMENT, did TEXT, type INTEGER, " +
                    "portal_type INTEGER, push_time INT8, expire_time INT8, read INTEGER, data TEXT NOT NULL)")
            it.version = 3
        }
        val db = RideDatabaseHelper(app).writableDatabase
        assertEquals(33, db.version)
        assertTrue(columns(db, "tbl_announce").containsAll(listOf("read_flag", "bc_type", "h5_txt", "msg_id", "extend_value")))
        assertTrue(columns(db, "tbl_order_track_n").containsAll(listOf("track_id", "status", "map_extra_message_data")))
        assertTrue(tables(db).containsAll(listOf("tbl_poi_history", "hot_map_poi_history")))
        // Unlike a new database, the upgraded one has no tbl_order_track.
        assertFalse("tbl_order_track" in tables(db))
        db.close()
    }
}
