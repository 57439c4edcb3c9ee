// Stands in for androidx.room.EntityInsertionAdapter / EntityDeletionOrUpdateAdapter, which need a RoomDatabase.
package db

import com.milador.android.data.database.MilaDorDatabase

abstract class StatementAdapter(database: MilaDorDatabase) : SharedStatement(database) {
    constructor(database: MilaDorDatabase, kind: Int) : this(database)
}
