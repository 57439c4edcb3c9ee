// Stands in for androidx.room.DelegatingOpenHelper, which is Kotlin-internal.
package k0

import androidx.sqlite.db.SupportSQLiteOpenHelper

interface i {
    val delegate: SupportSQLiteOpenHelper
}
