/*
 * Supplies the SQL and bindings for delete and update statements chosen by kind: deleting a momo
 * code, a recent code or a transaction by key, and a full-row update of a transaction matched by
 * its id. createQuery gives the statement text and bind fills its placeholders from an entity of
 * the matching type. The one-argument constructor picks the transaction update; the two-argument
 * one takes the kind from the caller.
 */
package app.data.dao;

import com.milador.android.data.database.MilaDorDatabase;
import com.milador.android.data.model.MomoCode;
import com.milador.android.data.model.RecentCode;
import com.milador.android.data.model.Transaction;
import converters.Converters;

import db.StatementAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TransactionWriteAdapter extends StatementAdapter {
    /**
     * Values 0 to 2 select a single-key delete; any value from 3 up selects the update with its 14
     * placeholders.
     */
    public final int kind;

    public TransactionWriteAdapter(MilaDorDatabase database) {
        super(database, 0);
        this.kind = 3;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `momo_codes` WHERE `code` = ?";
            case 1:
                return "DELETE FROM `recent_codes` WHERE `code` = ?";
            case 2:
                return "DELETE FROM `transactions` WHERE `id` = ?";
            default:
                // OR ABORT stops this statement on a constraint failure; because id is set to the
                // same value the WHERE matches, the row keeps its key.
                return "UPDATE OR ABORT `transactions` SET `id` = ?,`amount` = ?,`currency` = ?,`type` = ?,`category` = ?,`description` = ?,`sender` = ?,`recipient` = ?,`reference` = ?,`smsBody` = ?,`smsSender` = ?,`timestamp` = ?,`isManual` = ? WHERE `id` = ?";
        }
    }

    /**
     * The deletes bind their key at position 1: the code of a MomoCode (kind 0) or RecentCode
     * (kind 1), or the transaction id (kind 2). The update binds the columns at 1 to 13 in
     * createQuery's order and the id again at 14 for its WHERE.
     */
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                statement.bindString(1, ((MomoCode) entity).getCode());
                break;
            case 1:
                statement.bindString(1, ((RecentCode) entity).getCode());
                break;
            case 2:
                statement.bindLong(1, ((Transaction) entity).getId());
                break;
            default: {
                Transaction transaction = (Transaction) entity;
                // Placeholders 1 and 14 both receive the id, so a transaction with id 7 overwrites
                // the row WHERE id = 7 and keeps id 7.
                statement.bindLong(1, transaction.getId());
                statement.bindDouble(2, transaction.getAmount());
                statement.bindString(3, transaction.getCurrency());
                // Enums by constant name and the timestamp as ISO text, as TransactionInsertAdapter
                // writes them.
                statement.bindString(4, transaction.getType().name());
                statement.bindString(5, transaction.getCategory().name());
                // description goes through bindString directly, while columns 7 to 11 go through
                // bindText and may be null.
                statement.bindString(6, transaction.getDescription());
                bindText(statement, 7, transaction.getSender());
                bindText(statement, 8, transaction.getRecipient());
                bindText(statement, 9, transaction.getReference());
                bindText(statement, 10, transaction.getSmsBody());
                bindText(statement, 11, transaction.getSmsSender());
                // A new Converters is created on each bind to reach its formatter field.
                statement.bindString(12, transaction.getTimestamp().format(new Converters().formatter));
                // isManual is stored as 1 or 0.
                statement.bindLong(13, transaction.isManual() ? 1L : 0L);
                statement.bindLong(14, transaction.getId());
                break;
            }
        }
    }

    /** Null strings are bound as SQL NULL. */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * The caller chooses kind here; for example, 2 selects the delete of a transaction by id.
     */
    public TransactionWriteAdapter(MilaDorDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
}
