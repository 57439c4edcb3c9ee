/*
 * Records a use of a recent code: binds the new lastUsed time and the code into the DAO's shared
 * update statement and runs it inside a database transaction.
 */
package app.data.dao;

import com.milador.android.data.database.MilaDorDatabase;

import java.util.concurrent.Callable;

import recentcodedao.RecentCodeDaoImpl;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class RecentCodeUpdateCallable implements Callable<Object> {
    public final RecentCodeDaoImpl dao;
    public final long lastUsed;
    public final String code;

    public RecentCodeUpdateCallable(RecentCodeDaoImpl dao, long lastUsed, String code) {
        this.dao = dao;
        this.lastUsed = lastUsed;
        this.code = code;
    }

    @Override
    public final Object call() {
        MilaDorStatement sharedStatement = this.dao.updateUsageStatement;
        MilaDorDatabase db = this.dao.database;
        // Binds in the order lastUsed, then code. A null code is bound as NULL, which matches no
        // row, since code = NULL is never true in SQL.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.lastUsed);
        String str = this.code;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        // endTransaction runs even if the update throws, and the statement goes back to its
        // shared owner last.
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        // Unit.INSTANCE stands for "no result".
        return Unit.INSTANCE;
    }
}
