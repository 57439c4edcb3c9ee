package app.data.dao;

import com.milador.android.data.database.MilaDorDatabase;
import com.milador.android.data.model.Transaction;

import db.StatementAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Kinds 0 to 2 delete one row by key. Any other kind updates every transaction column by id. The
 * single-argument constructor uses kind 3.
 */
public final class TransactionWriteAdapter extends StatementAdapter {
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
                // On a constraint violation, OR ABORT stops this statement and undoes its changes.
                return "UPDATE OR ABORT `transactions` SET `id` = ?,`amount` = ?,`currency` = ?,`type` = ?,`category` = ?,`description` = ?,`sender` = ?,`recipient` = ?,`reference` = ?,`smsBody` = ?,`smsSender` = ?,`timestamp` = ?,`isManual` = ? WHERE `id` = ?";
        }
    }

    /**
     * Binds the transaction id at position 1, the only placeholder in the delete queries.
     */
    public void bind(SupportSQLiteStatement statement, Object entity) {
        Transaction transaction = (Transaction) entity;
        statement.bindLong(1, transaction.getId());
    }

    public TransactionWriteAdapter(MilaDorDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
}
