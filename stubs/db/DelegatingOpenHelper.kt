// Stands in for androidx.room.DelegatingOpenHelper, which is Kotlin-internal.
package db

import androidx.sqlite.db.SupportSQLiteOpenHelper

interface DelegatingOpenHelper {
    val delegate: SupportSQLiteOpenHelper
}
