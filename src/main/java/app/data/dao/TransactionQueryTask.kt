/*
 * Runs a prepared Room query on the database of a TransactionDaoImpl and maps cursor rows back
 * into Transaction objects, reading the thirteen columns that TransactionInsertAdapter writes.
 * Both branches of call() share the same column lookup and field conversions: kind 0 collects
 * every row, and any other kind reads only the first. Text columns become enums through valueOf
 * and LocalDateTime through the converters formatter, and the integer flag becomes a Boolean.
 * Releasing the query is split: the single-row branch releases it inside call(), while for kind 0
 * release() waits for finalize().
 */
package app.data.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.milador.android.data.database.MilaDorDatabase
import com.milador.android.data.model.Transaction
import com.milador.android.data.model.TransactionCategory
import com.milador.android.data.model.TransactionType
import converters.Converters
import java.time.LocalDateTime
import java.util.concurrent.Callable
import query.QueryHelper
import transactiondao.TransactionDaoImpl

/**
 * Runs a transaction query: [kind] 0 returns all matching rows as a list,
 * any other value returns the first row or null.
 */
public class TransactionQueryTask(
  public val dao: TransactionDaoImpl,
  public val query: RoomSQLiteQuery,
  public val kind: Int,
) : Callable<Any?> {
  /**
   * Each branch opens its own cursor and closes it in a finally, so an exception from a missing
   * column, an unknown enum name, a bad timestamp or a failed !! still closes the cursor.
   */
  public override fun call(): Any? {
    // The branch comes from the constructor's kind, so one task always returns the same shape: a
    // List for 0, and a Transaction or null otherwise.
    when(kind) {
      0 -> {
        val _db: MilaDorDatabase = dao.database
        val _converters: Converters = dao.converters
        // QueryHelper.query runs the query against the DAO's database, and the returned cursor
        // belongs to this branch alone.
        val _cursor: Cursor = QueryHelper.query(_db, query)
        try {
          // Column positions are looked up once, before any row is read. A column missing from the
          // query's result throws here, so the query must select all thirteen named columns.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "currency")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_cursor, "sender")
          val _cursorIndexOfRecipient: Int = getColumnIndexOrThrow(_cursor, "recipient")
          val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
          val _cursorIndexOfSmsBody: Int = getColumnIndexOrThrow(_cursor, "smsBody")
          val _cursorIndexOfSmsSender: Int = getColumnIndexOrThrow(_cursor, "smsSender")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfIsManual: Int = getColumnIndexOrThrow(_cursor, "isManual")
          // Sized to the row count. A query matching no rows skips the loop and returns an empty
          // list rather than null.
          val _result: MutableList<Transaction> = ArrayList<Transaction>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: Transaction
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpAmount: Double
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount)
            // Nullable text columns are checked with isNull before getString, so a NULL becomes a
            // Kotlin null.
            val _tmpCurrency: String?
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
            }
            val _tmpType: TransactionType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            // valueOf needs the exact constant name that TransactionInsertAdapter wrote. An
            // unknown name throws IllegalArgumentException, and a NULL column throws at !! before
            // valueOf runs.
            _tmpType = TransactionType.valueOf(_tmp!!)
            val _tmpCategory: TransactionCategory
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategory)
            }
            // Same rule as the type column, checked against the TransactionCategory constants.
            _tmpCategory = TransactionCategory.valueOf(_tmp_1!!)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpSender: String?
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender)
            }
            val _tmpRecipient: String?
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient)
            }
            val _tmpReference: String?
            if (_cursor.isNull(_cursorIndexOfReference)) {
              _tmpReference = null
            } else {
              _tmpReference = _cursor.getString(_cursorIndexOfReference)
            }
            val _tmpSmsBody: String?
            if (_cursor.isNull(_cursorIndexOfSmsBody)) {
              _tmpSmsBody = null
            } else {
              _tmpSmsBody = _cursor.getString(_cursorIndexOfSmsBody)
            }
            val _tmpSmsSender: String?
            if (_cursor.isNull(_cursorIndexOfSmsSender)) {
              _tmpSmsSender = null
            } else {
              _tmpSmsSender = _cursor.getString(_cursorIndexOfSmsSender)
            }
            val _tmpTimestamp: LocalDateTime?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTimestamp)
            }
            if (_tmp_2 != null) {
              // The stored text must match the converters formatter, which
              // TransactionInsertAdapter also uses to write it. Text in any other layout makes
              // parse throw DateTimeParseException. A NULL column fails at !! below.
              _tmpTimestamp = LocalDateTime.parse(_tmp_2, _converters.formatter)
            } else {
              _tmpTimestamp = null
            }
            val _tmpIsManual: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsManual)
            // Any nonzero integer counts as true, so 1 and 2 both give true and only 0 gives
            // false.
            _tmpIsManual = _tmp_3 != 0
            // currency, description and timestamp go through !!, so a row with NULL in any of them
            // throws NullPointerException and ends the whole call with no list. sender, recipient,
            // reference and both SMS fields may stay null.
            _item =
                Transaction(_tmpId,_tmpAmount,_tmpCurrency!!,_tmpType,_tmpCategory,_tmpDescription!!,_tmpSender,_tmpRecipient,_tmpReference,_tmpSmsBody,_tmpSmsSender,_tmpTimestamp!!,_tmpIsManual)
            _result.add(_item)
          }
          // The list is complete before the return, so the finally can close the cursor without
          // touching the data the caller receives.
          return _result
        } finally {
          _cursor.close()
        }
      }
      else -> {
        val _db_1: MilaDorDatabase = dao.database
        val _converters_1: Converters = dao.converters
        // Uses the same column mapping as kind 0, but for at most one row.
        val _cursor_1: Cursor = QueryHelper.query(_db_1, query)
        try {
          val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor_1, "id")
          val _cursorIndexOfAmount_1: Int = getColumnIndexOrThrow(_cursor_1, "amount")
          val _cursorIndexOfCurrency_1: Int = getColumnIndexOrThrow(_cursor_1, "currency")
          val _cursorIndexOfType_1: Int = getColumnIndexOrThrow(_cursor_1, "type")
          val _cursorIndexOfCategory_1: Int = getColumnIndexOrThrow(_cursor_1, "category")
          val _cursorIndexOfDescription_1: Int = getColumnIndexOrThrow(_cursor_1, "description")
          val _cursorIndexOfSender_1: Int = getColumnIndexOrThrow(_cursor_1, "sender")
          val _cursorIndexOfRecipient_1: Int = getColumnIndexOrThrow(_cursor_1, "recipient")
          val _cursorIndexOfReference_1: Int = getColumnIndexOrThrow(_cursor_1, "reference")
          val _cursorIndexOfSmsBody_1: Int = getColumnIndexOrThrow(_cursor_1, "smsBody")
          val _cursorIndexOfSmsSender_1: Int = getColumnIndexOrThrow(_cursor_1, "smsSender")
          val _cursorIndexOfTimestamp_1: Int = getColumnIndexOrThrow(_cursor_1, "timestamp")
          val _cursorIndexOfIsManual_1: Int = getColumnIndexOrThrow(_cursor_1, "isManual")
          // moveToFirst returns false for an empty result, which gives null. When several rows
          // match, only the first in the query's order is mapped and the rest are ignored.
          if (_cursor_1.moveToFirst()) {
            val _tmpId_1: Long
            _tmpId_1 = _cursor_1.getLong(_cursorIndexOfId_1)
            val _tmpAmount_1: Double
            _tmpAmount_1 = _cursor_1.getDouble(_cursorIndexOfAmount_1)
            val _tmpCurrency_1: String?
            if (_cursor_1.isNull(_cursorIndexOfCurrency_1)) {
              _tmpCurrency_1 = null
            } else {
              _tmpCurrency_1 = _cursor_1.getString(_cursorIndexOfCurrency_1)
            }
            val _tmpType_1: TransactionType
            val _tmp_4: String?
            if (_cursor_1.isNull(_cursorIndexOfType_1)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor_1.getString(_cursorIndexOfType_1)
            }
            _tmpType_1 = TransactionType.valueOf(_tmp_4!!)
            val _tmpCategory_1: TransactionCategory
            val _tmp_5: String?
            if (_cursor_1.isNull(_cursorIndexOfCategory_1)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor_1.getString(_cursorIndexOfCategory_1)
            }
            _tmpCategory_1 = TransactionCategory.valueOf(_tmp_5!!)
            val _tmpDescription_1: String?
            if (_cursor_1.isNull(_cursorIndexOfDescription_1)) {
              _tmpDescription_1 = null
            } else {
              _tmpDescription_1 = _cursor_1.getString(_cursorIndexOfDescription_1)
            }
            val _tmpSender_1: String?
            if (_cursor_1.isNull(_cursorIndexOfSender_1)) {
              _tmpSender_1 = null
            } else {
              _tmpSender_1 = _cursor_1.getString(_cursorIndexOfSender_1)
            }
            val _tmpRecipient_1: String?
            if (_cursor_1.isNull(_cursorIndexOfRecipient_1)) {
              _tmpRecipient_1 = null
            } else {
              _tmpRecipient_1 = _cursor_1.getString(_cursorIndexOfRecipient_1)
            }
            val _tmpReference_1: String?
            if (_cursor_1.isNull(_cursorIndexOfReference_1)) {
              _tmpReference_1 = null
            } else {
              _tmpReference_1 = _cursor_1.getString(_cursorIndexOfReference_1)
            }
            val _tmpSmsBody_1: String?
            if (_cursor_1.isNull(_cursorIndexOfSmsBody_1)) {
              _tmpSmsBody_1 = null
            } else {
              _tmpSmsBody_1 = _cursor_1.getString(_cursorIndexOfSmsBody_1)
            }
            val _tmpSmsSender_1: String?
            if (_cursor_1.isNull(_cursorIndexOfSmsSender_1)) {
              _tmpSmsSender_1 = null
            } else {
              _tmpSmsSender_1 = _cursor_1.getString(_cursorIndexOfSmsSender_1)
            }
            val _tmpTimestamp_1: LocalDateTime?
            val _tmp_6: String?
            if (_cursor_1.isNull(_cursorIndexOfTimestamp_1)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor_1.getString(_cursorIndexOfTimestamp_1)
            }
            if (_tmp_6 != null) {
              // Same formatter rule as kind 0: text not in its layout throws
              // DateTimeParseException.
              _tmpTimestamp_1 = LocalDateTime.parse(_tmp_6, _converters_1.formatter)
            } else {
              _tmpTimestamp_1 = null
            }
            val _tmpIsManual_1: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor_1.getInt(_cursorIndexOfIsManual_1)
            _tmpIsManual_1 = _tmp_7 != 0
            // The same three !! checks as kind 0 apply, so a NULL currency, description or
            // timestamp throws instead of returning null.
            return Transaction(_tmpId_1,_tmpAmount_1,_tmpCurrency_1!!,_tmpType_1,_tmpCategory_1,_tmpDescription_1!!,_tmpSender_1,_tmpRecipient_1,_tmpReference_1,_tmpSmsBody_1,_tmpSmsSender_1,_tmpTimestamp_1!!,_tmpIsManual_1)
          } else {
            return null
          }
        } finally {
          _cursor_1.close()
          // release() runs after the cursor is closed on every exit from this branch: a row, null, or an
          // exception. Kind 0 leaves it to finalize() instead.
          query.release()
        }
      }
    }
  }

  /**
   * For kind 0, call() never runs release(), so it runs here when the task is collected. Other kinds
   * already ran it in call().
   */
  protected fun finalize() {
    when(kind) {
      0 -> {
        query.release()
      }
    }
  }
}
