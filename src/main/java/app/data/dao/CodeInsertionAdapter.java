/*
 * Supplies the SQL and bindings for three insert statements chosen by kind. Kind 0 inserts or
 * replaces a MomoCode row in momo_codes; kind 1 inserts a MomoCode but skips it on a constraint
 * conflict; any other kind inserts or replaces a RecentCode row in recent_codes. createQuery gives
 * the statement text with one ? per column, and bind fills those placeholders from an entity of
 * the matching type, so kind and entity class must agree.
 */
package app.data.dao;

import com.milador.android.data.database.MilaDorDatabase;
import com.milador.android.data.model.MomoCode;
import com.milador.android.data.model.RecentCode;

import db.StatementAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CodeInsertionAdapter extends StatementAdapter {
    /**
     * Selects both the query text and the binding; the one-argument constructor sets 1, the
     * insert-or-ignore form.
     */
    public final int kind;

    public CodeInsertionAdapter(MilaDorDatabase database) {
        super(database);
        this.kind = 1;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `momo_codes` (`code`,`name`,`details`,`isUserAdded`) VALUES (?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `momo_codes` (`code`,`name`,`details`,`isUserAdded`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `recent_codes` (`code`,`name`,`details`,`lastUsed`,`usageCount`) VALUES (?,?,?,?,?)";
        }
    }

    /**
     * Binds by 1-based position in the column order of createQuery. Null strings become SQL NULL,
     * and isUserAdded is stored as 1 or 0. A kind that does not match the entity's class throws
     * ClassCastException at the cast.
     */
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0: {
                MomoCode momoCode = (MomoCode) entity;
                if (momoCode.getCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, momoCode.getCode());
                }
                if (momoCode.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, momoCode.getName());
                }
                if (momoCode.getDetails() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, momoCode.getDetails());
                }
                statement.bindLong(4, momoCode.isUserAdded() ? 1L : 0L);
                break;
            }
            case 1: {
                MomoCode momoCode = (MomoCode) entity;
                if (momoCode.getCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, momoCode.getCode());
                }
                if (momoCode.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, momoCode.getName());
                }
                if (momoCode.getDetails() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, momoCode.getDetails());
                }
                statement.bindLong(4, momoCode.isUserAdded() ? 1L : 0L);
                break;
            }
            default: {
                // Any kind other than 0 or 1 arrives here and expects a RecentCode.
                RecentCode recentCode = (RecentCode) entity;
                if (recentCode.getCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, recentCode.getCode());
                }
                if (recentCode.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, recentCode.getName());
                }
                if (recentCode.getDetails() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, recentCode.getDetails());
                }
                // lastUsed and usageCount are bound as integers, with usageCount widened to long,
                // so 5 is bound as 5L.
                statement.bindLong(4, recentCode.getLastUsed());
                statement.bindLong(5, (long) recentCode.getUsageCount());
                break;
            }
        }
    }

    /**
     * The caller chooses kind here; 0 selects insert-or-replace into momo_codes.
     */
    public CodeInsertionAdapter(MilaDorDatabase database, int kind) {
        super(database, 1);
        this.kind = kind;
    }
}
