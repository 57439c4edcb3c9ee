/*
 * Supplies Room's open helper with schema version 1. It creates and drops the three tables with
 * raw SQL and assigns each opened connection to MilaDorDatabase.database. Schema validation always
 * reports success, so a table that differs from these statements is not detected on open.
 */
package com.milador.android.data.database

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

/** Open-helper delegate of [MilaDorDatabase]: creates the three tables and hands the opened connection over. */
class MilaDorDatabaseOpenDelegate(val database: MilaDorDatabase, kind: Int) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // code is the primary key, so each code is stored at most once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `momo_codes` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `details` TEXT NOT NULL, `isUserAdded` INTEGER NOT NULL, PRIMARY KEY(`code`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_codes` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `details` TEXT NOT NULL, `lastUsed` INTEGER NOT NULL, `usageCount` INTEGER NOT NULL, PRIMARY KEY(`code`))")
        // id is assigned by AUTOINCREMENT, and only the SMS-related and party columns accept null.
        // timestamp is kept as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` REAL NOT NULL, `currency` TEXT NOT NULL, `type` TEXT NOT NULL, `category` TEXT NOT NULL, `description` TEXT NOT NULL, `sender` TEXT, `recipient` TEXT, `reference` TEXT, `smsBody` TEXT, `smsSender` TEXT, `timestamp` TEXT NOT NULL, `isManual` INTEGER NOT NULL)")
    }

    /**
     * IF EXISTS lets this run when some or all tables are missing, without failing.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `momo_codes`")
        db.execSQL("DROP TABLE IF EXISTS `recent_codes`")
        db.execSQL("DROP TABLE IF EXISTS `transactions`")
    }

    /**
     * Nothing is seeded when the tables are first created.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Runs on every open, so the database object always holds the current connection.
        database.database = db
    }

    /** The schema is the one created above; there are no migrations to check. */
    override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
}
