/*
 * Holds the SQL text for six statements on momo_codes, recent_codes and transactions, selected by
 * kind and handed to SharedStatement through createQuery.
 */
package app.data.dao;

import com.milador.android.data.database.MilaDorDatabase;

import db.SharedStatement;

public final class MilaDorStatement extends SharedStatement {
    public final int kind;

    @Override
    public final String createQuery() {
        // Kinds 0, 1, 2 and 4 have placeholders that callers bind by position; kind 1 takes
        // lastUsed at 1 and code at 2. Kind 0 deletes only user-added codes, and any kind from 5
        // up deletes every transaction.
        switch (kind) {
            case 0:
                return "DELETE FROM momo_codes WHERE isUserAdded = 1 AND code = ?";
            case 1:
                return "UPDATE recent_codes SET lastUsed = ?, usageCount = usageCount + 1 WHERE code = ?";
            case 2:
                return "DELETE FROM recent_codes WHERE code = ?";
            case 3:
                return "DELETE FROM recent_codes";
            case 4:
                return "DELETE FROM transactions WHERE id = ?";
            default:
                return "DELETE FROM transactions";
        }
    }

    public MilaDorStatement(MilaDorDatabase database, int i) {
        super(database);
        this.kind = i;
    }
}
