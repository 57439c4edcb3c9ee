// Stands in for the flow block of androidx.room.CoroutinesRoom.createFlow (room-ktx), which needs a RoomDatabase.
package db

import com.milador.android.data.database.MilaDorDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class QueryFlowBlock<R>(
    val database: MilaDorDatabase,
    val tableNames: Array<String>,
    val callable: Callable<R>,
    unused: Any? = null,
) : suspend (FlowCollector<R>) -> Unit {
    /** Emits the query result now and again after each write to one of [tableNames]. */
    override suspend fun invoke(collector: FlowCollector<R>) {
        val signal = Channel<Unit>(Channel.CONFLATED)
        signal.trySend(Unit)
        val observer = database.invalidationTracker.addObserver(tableNames) { signal.trySend(Unit) }
        try {
            // The query runs on Dispatchers.IO, not on the database's query executor as in Room.
            for (ignored in signal) collector.emit(withContext(Dispatchers.IO) { callable.call() })
        } finally {
            database.invalidationTracker.removeObserver(observer)
        }
    }
}
