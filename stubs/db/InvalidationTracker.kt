// Stands in for androidx.room.InvalidationTracker, whose members are internal and which needs a RoomDatabase.
package db

import androidx.sqlite.db.SupportSQLiteDatabase
import com.milador.android.data.database.MilaDorDatabase
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * shadowTablesMap and viewTables are ignored here, while Room uses them to map shadow and view
 * names to their base tables.
 */
class InvalidationTracker(
    @JvmField val database: MilaDorDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg tableNames: String,
) {
    private val tables = tableNames.toList()
    private val observers = CopyOnWriteArrayList<Pair<Set<String>, () -> Unit>>()
    @Volatile private var initialized: SupportSQLiteDatabase? = null

    /** Set when a transaction ends; the refresh that clears it reads the log. */
    @JvmField val pendingRefresh = AtomicBoolean(false)

    /** Reads and resets the modification log, then tells the observers of the changed tables. */
    @JvmField val refreshRunnable = Runnable {
        if (!pendingRefresh.compareAndSet(true, false)) return@Runnable
        val db = database.getOpenHelper().writableDatabase
        val changed = HashSet<String>()
        db.beginTransactionNonExclusive()
        try {
            db.query("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1").use { c ->
                while (c.moveToNext()) changed.add(tables[c.getInt(0)])
            }
            db.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        for ((names, onChange) in observers) if (names.any { it in changed }) onChange()
    }

    /** Once per connection: the temp log table and the triggers that mark a table as changed. */
    @Synchronized
    fun syncTriggers(db: SupportSQLiteDatabase) {
        if (initialized === db) return
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)")
        tables.forEachIndexed { id, table ->
            db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)", arrayOf(id))
            for (op in arrayOf("INSERT", "UPDATE", "DELETE")) {
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_${table}_$op` AFTER $op ON `$table` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = $id AND invalidated = 0; END")
            }
        }
        initialized = db
    }

    /**
     * Names are kept as given, while Room resolves views and throws IllegalArgumentException for
     * an unknown table.
     */
    fun addObserver(tableNames: Array<String>, onChange: () -> Unit): Any =
        (tableNames.toSet() to onChange).also { observers.add(it) }

    fun removeObserver(observer: Any) {
        observers.remove(observer)
    }
}
