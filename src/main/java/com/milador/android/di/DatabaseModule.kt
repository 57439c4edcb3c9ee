/*
 * Builds the database by hand: it creates the generated implementation, gives it the IO dispatcher
 * as its query executor, and describes it in a DatabaseConfiguration named milador_database with
 * the framework helper factory, no migrations and TRUNCATE journaling. It then stores the open
 * helper built from that configuration. The DAO providers only forward to the database's getters,
 * and each parser provider call constructs a new object.
 */
package com.milador.android.di

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.data.dao.MomoCodeDao
import app.data.dao.RecentCodeDao
import app.data.dao.TransactionDao
import com.milador.android.data.database.MilaDorDatabase
import com.milador.android.data.database.MilaDorDatabase_Impl
import com.milador.android.domain.parser.MtnMomoParser
import com.milador.android.domain.parser.SmsParserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/** Singleton bindings: the database (opened lazily, on first use), its DAOs and the SMS parsers. */
object DatabaseModule {
    fun provideDatabase(context: Context): MilaDorDatabase {
        val database = MilaDorDatabase_Impl()
        val executor = Dispatchers.IO.asExecutor()
        // The same executor is passed twice more in the configuration below.
        database.internalQueryExecutor = executor
        // The empty MigrationContainer holds no migrations, so this configuration offers no step
        // between schema versions.
        val config = DatabaseConfiguration(context, "milador_database", FrameworkSQLiteOpenHelperFactory(),
            RoomDatabase.MigrationContainer(), null, false, RoomDatabase.JournalMode.TRUNCATE, executor,
            executor, null, false, false, null, null, null, null, null, emptyList(), emptyList())
        // Only the helper is built here; no query runs before the database is returned.
        database.internalOpenHelper = database.createOpenHelper(config)
        return database
    }

    fun provideMomoCodeDao(database: MilaDorDatabase): MomoCodeDao = database.getCodeDao()

    fun provideRecentCodeDao(database: MilaDorDatabase): RecentCodeDao = database.getRecentCodeDao()

    fun provideTransactionDao(database: MilaDorDatabase): TransactionDao = database.getTransactionDao()

    /**
     * The manager wraps whichever parser instance is passed in.
     */
    fun provideSmsParserManager(parser: MtnMomoParser): SmsParserManager = SmsParserManager(parser)

    fun provideMtnMomoParser(): MtnMomoParser = MtnMomoParser()
}
