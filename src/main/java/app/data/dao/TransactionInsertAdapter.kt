/*
 * Writes a Transaction into the transactions table by binding its fields, in column order, to the
 * thirteen placeholders of one INSERT OR REPLACE statement. The owning TransactionDaoImpl is used
 * only to reach its converters, whose formatter turns the timestamp into text.
 * TransactionQueryTask reads these columns back, so the enum names, the timestamp layout and the
 * 1/0 flag written here must stay in step with that reader.
 */
package app.data.dao

import com.milador.android.data.database.MilaDorDatabase
import com.milador.android.data.model.Transaction
import converters.Converters
import db.StatementAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.LocalDateTime
import transactiondao.TransactionDaoImpl

public class TransactionInsertAdapter(
  public val dao: TransactionDaoImpl,
  database: MilaDorDatabase,
) : StatementAdapter(database, 1) {
  /**
   * An id of 0 reaches the table as NULL through nullif, and a row that conflicts on a key is
   * replaced rather than rejected.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `transactions` (`id`,`amount`,`currency`,`type`,`category`,`description`,`sender`,`recipient`,`reference`,`smsBody`,`smsSender`,`timestamp`,`isManual`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

  /** Binds the fields of a [Transaction] to the insert statement. */
  public fun bind(statement: SupportSQLiteStatement, value: Any?) {
    val entity: Transaction = value as Transaction
    statement.bindLong(1, entity.id)
    statement.bindDouble(2, entity.amount)
    if (entity.currency == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.currency)
    }
    val _converters: Converters = dao.converters
    // Enums are stored by constant name, which the reader turns back with valueOf, so renaming a
    // constant stops existing rows from loading.
    val _tmp: String = entity.type.name
    if (_tmp == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmp)
    }
    val _tmp_1: String = entity.category.name
    if (_tmp_1 == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmp_1)
    }
    if (entity.description == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.description)
    }
    if (entity.sender == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, entity.sender)
    }
    if (entity.recipient == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, entity.recipient)
    }
    if (entity.reference == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, entity.reference)
    }
    if (entity.smsBody == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, entity.smsBody)
    }
    if (entity.smsSender == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, entity.smsSender)
    }
    val _tmp_2: String?
    val _tmp_3: LocalDateTime? = entity.timestamp
    if (_tmp_3 != null) {
      // The text layout comes from the converters formatter, and a null timestamp is bound as
      // NULL.
      _tmp_2 = _tmp_3.format(_converters.formatter)
    } else {
      _tmp_2 = null
    }
    if (_tmp_2 == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmp_2)
    }
    // Stored as 1 or 0, and the reader treats any nonzero value as true.
    val _tmp_4: Int = if (entity.isManual) 1 else 0
    statement.bindLong(13, _tmp_4.toLong())
  }
}
