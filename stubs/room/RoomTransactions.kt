// Stands in for androidx.room.CoroutinesRoom.execute (room-ktx), which needs a RoomDatabase.
package room

import com.milador.android.data.database.MilaDorDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Always Dispatchers.IO, where Room uses the database's own executors.
 */
object RoomTransactions {
    /** Runs [callable] off the caller's thread; the callable opens its own transaction. */
    suspend fun <R> execute(database: MilaDorDatabase, callable: Callable<R>): R =
        withContext(Dispatchers.IO) { callable.call() }
}
