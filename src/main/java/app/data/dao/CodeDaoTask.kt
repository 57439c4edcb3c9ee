package app.data.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import codedao.CodeDaoImpl
import recentcodedao.RecentCodeDaoImpl
import com.milador.android.data.database.MilaDorDatabase
import com.milador.android.data.model.MomoCode
import com.milador.android.data.model.RecentCode
import java.util.concurrent.Callable
import query.QueryHelper

/**
 * Runs one code DAO operation: [kind] 0 queries codes, 1 inserts a [MomoCode],
 * 2 inserts a list of codes, any other value inserts a [RecentCode].
 */
public class CodeDaoTask(
  public val kind: Int,
  public val dao: Any?,
  public val argument: Any?,
) : Callable<Any?> {
  /**
   * Kinds 1, 2 and other values return Unit. Kind 0 returns a list, which is empty when no row
   * matches.
   */
  public override fun call(): Any? {
    when(kind) {
      0 -> {
        // argument must be the RoomSQLiteQuery. The cursor is closed in the finally below whether mapping
        // succeeds or throws.
        val _cursor: Cursor = QueryHelper.query((dao as CodeDaoImpl).database,
            (argument as RoomSQLiteQuery))
        try {
          val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDetails: Int = getColumnIndexOrThrow(_cursor, "details")
          val _cursorIndexOfIsUserAdded: Int = getColumnIndexOrThrow(_cursor, "isUserAdded")
          // The list is sized from the row count, so filling it never has to grow it.
          val _result: MutableList<MomoCode> = ArrayList<MomoCode>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: MomoCode
            val _tmpCode: String?
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpDetails: String?
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails)
            }
            val _tmpIsUserAdded: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsUserAdded)
            // Any nonzero stored value reads as true.
            _tmpIsUserAdded = _tmp != 0
            _item = MomoCode(_tmpCode!!,_tmpName!!,_tmpDetails!!,_tmpIsUserAdded)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
      1 -> {
        val _holder: CodeDaoImpl = dao as CodeDaoImpl
        val _db: MilaDorDatabase = _holder.database
        // setTransactionSuccessful() is reached only when every insert returned. endTransaction() runs always,
        // including after a failed insert.
        _db.beginTransaction()
        try {
          val _adapter: CodeInsertionAdapter = _holder.insertAdapter
          val _entity: MomoCode = argument as MomoCode
          val _stmt: SupportSQLiteStatement = _adapter.acquire()
          try {
            _adapter.bind(_stmt, _entity)
            _stmt.executeInsert()
          } finally {
            // release() gets the statement back even when binding or executing throws.
            _adapter.release(_stmt)
          }
          _db.setTransactionSuccessful()
        } finally {
          _db.endTransaction()
        }
        return Unit
      }
      2 -> {
        val _holder_1: CodeDaoImpl = dao as CodeDaoImpl
        val _db_1: MilaDorDatabase = _holder_1.database
        _db_1.beginTransaction()
        try {
          val _adapter_1: CodeInsertionAdapter = _holder_1.insertAllAdapter
          // argument must be a List. An empty list runs no insert but still reaches setTransactionSuccessful().
          val _entities: Iterable<*> = argument as List<*>
          val _stmt_1: SupportSQLiteStatement = _adapter_1.acquire()
          try {
            // One insert per entity, reusing the same statement
            for (_entity_1 in _entities) {
              _adapter_1.bind(_stmt_1, _entity_1)
              _stmt_1.executeInsert()
            }
          } finally {
            _adapter_1.release(_stmt_1)
          }
          _db_1.setTransactionSuccessful()
        } finally {
          _db_1.endTransaction()
        }
        return Unit
      }
      else -> {
        val _holder_2: RecentCodeDaoImpl = dao as RecentCodeDaoImpl
        val _db_2: MilaDorDatabase = _holder_2.database
        _db_2.beginTransaction()
        try {
          val _adapter_2: CodeInsertionAdapter = _holder_2.insertAdapter
          val _entity_2: RecentCode = argument as RecentCode
          val _stmt_2: SupportSQLiteStatement = _adapter_2.acquire()
          try {
            _adapter_2.bind(_stmt_2, _entity_2)
            _stmt_2.executeInsert()
          } finally {
            _adapter_2.release(_stmt_2)
          }
          _db_2.setTransactionSuccessful()
        } finally {
          _db_2.endTransaction()
        }
        return Unit
      }
    }
  }

  /**
   * release() runs on the query only here, and only for kind 0.
   */
  protected fun finalize() {
    when(kind) {
      0 -> {
        (argument as RoomSQLiteQuery).release()
      }
    }
  }
}
