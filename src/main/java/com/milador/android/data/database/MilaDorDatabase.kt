package com.milador.android.data.database

import android.database.Cursor
import android.os.CancellationSignal
import android.os.Looper
import app.data.dao.MomoCodeDao
import app.data.dao.RecentCodeDao
import app.data.dao.TransactionDao
import k0.h_2
import k0.i
import k0.p_2
import k0.x
import n0.a_2
import o0.c_2
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantReadWriteLock

abstract class MilaDorDatabase {
    @Volatile
    var database: c_2? = null
    lateinit var internalQueryExecutor: Executor
    var transactionExecutor: x? = null
    lateinit var internalOpenHelper: a_2
    var allowMainThreadQueries = false
    var callbacks: List<*>? = null
    val invalidationTracker: p_2 = createInvalidationTracker()
    val autoMigrationSpecs = LinkedHashMap<Any?, Any?>()
    val readWriteLock = ReentrantReadWriteLock()
    val suspendingTransactionId = ThreadLocal<Any?>()
    val synchronizedEntries: MutableMap<Any?, Any?> = Collections.synchronizedMap(LinkedHashMap())
    val linkedEntries = LinkedHashMap<Any?, Any?>()

    /**
     * No-op when allowMainThreadQueries is true; otherwise throws IllegalStateException on the
     * main looper thread.
     */
    fun assertNotMainThread() {
        if (allowMainThreadQueries) {
            return
        }
        check(Looper.getMainLooper().thread !== Thread.currentThread()) {
            "Cannot access database on the main thread since it may potentially lock the UI for a long period of time."
        }
    }

    fun beginTransaction() {
        assertNotMainThread()
        assertNotMainThread()
        // The invalidation tracker is given db before the transaction begins; db.N() decides which
        // begin call is used.
        val db = getOpenHelper().F()
        invalidationTracker.e(db)
        if (db.N()) {
            db.w()
        } else {
            db.r()
        }
    }

    open fun getAutoMigrationList(autoMigrationSpecs: LinkedHashMap<Any?, Any?>): List<Any> {
        return emptyList()
    }

    fun getOpenHelper(): a_2 {
        return internalOpenHelper
    }

    open fun getRequiredAutoMigrationSpecs(): Set<Class<*>> {
        return emptySet()
    }

    open fun getTypeConverterMap(): Map<Class<*>, List<Class<*>>> {
        return emptyMap()
    }

    fun endTransaction() {
        getOpenHelper().F().K()
        // Only once M() reports no open transaction is a refresh considered; compareAndSet lets
        // just the caller that flips f from false to true queue tracker.m.
        if (!getOpenHelper().F().M()) {
            val tracker = invalidationTracker
            if (tracker.f.compareAndSet(false, true)) {
                tracker.a.internalQueryExecutor.execute(tracker.m)
            }
        }
    }

    fun isOpen(): Boolean {
        // The volatile field is read once, so the null check and isOpen see the same instance.
        val db = database
        return db != null && db.isOpen
    }

    fun query(sqlQuery: n0.c_2, signal: CancellationSignal?): Cursor {
        assertNotMainThread()
        // Fails when M() is false while this thread holds a suspending transaction id.
        check(getOpenHelper().F().M() || suspendingTransactionId.get() == null) {
            "Cannot access database on a different coroutine context inherited from a suspending transaction."
        }
        return if (signal != null) getOpenHelper().F().Q(sqlQuery, signal) else getOpenHelper().F().P(sqlQuery)
    }

    fun setTransactionSuccessful() {
        getOpenHelper().F().R()
    }

    abstract fun createInvalidationTracker(): p_2

    abstract fun createOpenHelper(config: h_2): a_2

    abstract fun getCodeDao(): MomoCodeDao

    abstract fun getTransactionDao(): RecentCodeDao

    abstract fun getBackupDao(): TransactionDao

    companion object {
        /**
         * Walks down wrapping open helpers until one of the requested type is found.
         */
        @JvmStatic
        fun unwrapOpenHelper(type: Class<*>, helper: a_2?): Any? {
            if (type.isInstance(helper)) {
                return helper
            }
            return if (helper is i) unwrapOpenHelper(type, helper.delegate) else null
        }
    }
}
