/*
 * An abstract database base class that routes transactions and queries through the writable
 * database of internalOpenHelper. Calls are expected in the order beginTransaction, then
 * setTransactionSuccessful, then endTransaction. endTransaction asks the invalidation tracker to
 * refresh once the last open transaction closes. Subclasses supply the tracker, the open helper
 * and the DAOs.
 */
package com.milador.android.data.database

import android.database.Cursor
import android.os.CancellationSignal
import android.os.Looper
import app.data.dao.MomoCodeDao
import app.data.dao.RecentCodeDao
import app.data.dao.TransactionDao
import androidx.room.DatabaseConfiguration
import db.DelegatingOpenHelper
import db.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantReadWriteLock

abstract class MilaDorDatabase {
    @Volatile
    var database: SupportSQLiteDatabase? = null
    /**
     * Lateinit: getOpenHelper and every transaction or query method throw if they run before these
     * fields are assigned.
     */
    lateinit var internalQueryExecutor: Executor
    var transactionExecutor: Executor? = null
    lateinit var internalOpenHelper: SupportSQLiteOpenHelper
    /**
     * When true, assertNotMainThread returns at once and main-thread access is allowed.
     */
    var allowMainThreadQueries = false
    var callbacks: List<*>? = null
    /**
     * createInvalidationTracker is called here, during the base constructor, before any subclass
     * property is initialized, so overrides must not read subclass fields.
     */
    val invalidationTracker: InvalidationTracker = createInvalidationTracker()
    val autoMigrationSpecs = LinkedHashMap<Any?, Any?>()
    val readWriteLock = ReentrantReadWriteLock()
    val suspendingTransactionId = ThreadLocal<Any?>()
    val synchronizedEntries: MutableMap<Any?, Any?> = Collections.synchronizedMap(LinkedHashMap())
    val linkedEntries = LinkedHashMap<Any?, Any?>()

    fun assertNotMainThread() {
        if (allowMainThreadQueries) {
            return
        }
        // check throws IllegalStateException with this message when the calling thread is the main
        // looper's thread.
        check(Looper.getMainLooper().thread !== Thread.currentThread()) {
            "Cannot access database on the main thread since it may potentially lock the UI for a long period of time."
        }
    }

    fun beginTransaction() {
        assertNotMainThread()
        assertNotMainThread()
        // The invalidation tracker is given db before the transaction begins; db.isWriteAheadLoggingEnabled decides which
        // begin call is used.
        val db = getOpenHelper().writableDatabase
        invalidationTracker.syncTriggers(db)
        if (db.isWriteAheadLoggingEnabled) {
            db.beginTransactionNonExclusive()
        } else {
            db.beginTransaction()
        }
    }

    /**
     * Default returns no migrations; the concrete subclass overrides these hooks.
     */
    open fun getAutoMigrationList(autoMigrationSpecs: LinkedHashMap<Any?, Any?>): List<Any> {
        return emptyList()
    }

    fun getOpenHelper(): SupportSQLiteOpenHelper {
        return internalOpenHelper
    }

    open fun getRequiredAutoMigrationSpecs(): Set<Class<*>> {
        return emptySet()
    }

    open fun getTypeConverterMap(): Map<Class<*>, List<Class<*>>> {
        return emptyMap()
    }

    fun endTransaction() {
        // With nested begin calls, inTransaction() stays true until the outermost end, so the
        // refresh below is queued only after that end.
        getOpenHelper().writableDatabase.endTransaction()
        // Only once inTransaction() reports no open transaction is a refresh considered; compareAndSet lets
        // just the caller that flips pendingRefresh from false to true queue tracker.refreshRunnable.
        if (!getOpenHelper().writableDatabase.inTransaction()) {
            val tracker = invalidationTracker
            if (tracker.pendingRefresh.compareAndSet(false, true)) {
                // Hands refreshRunnable to the executor instead of running it on this call.
                tracker.database.internalQueryExecutor.execute(tracker.refreshRunnable)
            }
        }
    }

    fun isOpen(): Boolean {
        val db = database
        return db != null && db.isOpen
    }

    fun query(sqlQuery: SupportSQLiteQuery, signal: CancellationSignal?): Cursor {
        assertNotMainThread()
        // Fails when inTransaction() is false while this thread holds a suspending transaction id.
        check(getOpenHelper().writableDatabase.inTransaction() || suspendingTransactionId.get() == null) {
            "Cannot access database on a different coroutine context inherited from a suspending transaction."
        }
        // A null signal selects the query overload that cannot be cancelled.
        return if (signal != null) getOpenHelper().writableDatabase.query(sqlQuery, signal) else getOpenHelper().writableDatabase.query(sqlQuery)
    }

    fun setTransactionSuccessful() {
        // Must come between beginTransaction and endTransaction, or endTransaction rolls the work
        // back instead of committing it.
        getOpenHelper().writableDatabase.setTransactionSuccessful()
    }

    abstract fun createInvalidationTracker(): InvalidationTracker

    abstract fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper

    abstract fun getCodeDao(): MomoCodeDao

    abstract fun getRecentCodeDao(): RecentCodeDao

    abstract fun getTransactionDao(): TransactionDao

    companion object {
        /**
         * Walks down wrapping open helpers until one of the requested type is found.
         */
        @JvmStatic
        fun unwrapOpenHelper(type: Class<*>, helper: SupportSQLiteOpenHelper?): Any? {
            if (type.isInstance(helper)) {
                return helper
            }
            return if (helper is DelegatingOpenHelper) unwrapOpenHelper(type, helper.delegate) else null
        }
    }
}
