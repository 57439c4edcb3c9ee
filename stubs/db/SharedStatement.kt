// Stands in for androidx.room.SharedSQLiteStatement, which needs a RoomDatabase.
package db

import androidx.sqlite.db.SupportSQLiteStatement
import com.milador.android.data.database.MilaDorDatabase
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedStatement(val database: MilaDorDatabase) {
    private val lock = AtomicBoolean(false)
    private val statement by lazy { compile() }

    abstract fun createQuery(): String

    private fun compile(): SupportSQLiteStatement =
        database.getOpenHelper().writableDatabase.compileStatement(createQuery())

    /** The cached statement when it is free, otherwise a new one. */
    fun acquire(): SupportSQLiteStatement {
        database.assertNotMainThread()
        return if (lock.compareAndSet(false, true)) statement else compile()
    }

    fun release(statement: SupportSQLiteStatement) {
        if (statement === this.statement) lock.set(false)
    }
}
