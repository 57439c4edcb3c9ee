/*
 * Runs a prepared Room query on the recent-codes DAO's database and maps cursor rows into
 * RecentCode objects. Kind 0 returns a list of every row, and any other kind returns the first row
 * or null when there is none. The cursor is closed in a finally after reading. The query is
 * released after the single-row read, while for kind 0 it is released only from finalize.
 */
package app.data.dao;

import android.database.Cursor;

import com.milador.android.data.model.RecentCode;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import recentcodedao.RecentCodeDaoImpl;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import query.QueryHelper;

public final class RecentCodeQueryCallable implements Callable<Object> {
    public final int kind;
    public final RecentCodeDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public RecentCodeQueryCallable(RecentCodeDaoImpl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                Cursor cursor = QueryHelper.query(dao.database, this.statement);
                ArrayList<RecentCode> list;
                try {
                    // Column positions are looked up by name once, before any row is read; a
                    // missing column throws, and the finally still closes the cursor.
                    int codeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int detailsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "details");
                    int lastUsedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastUsed");
                    int usageCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "usageCount");
                    // Sized from the row count; an empty result gives an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns map SQL NULL to null, while lastUsed and usageCount are
                        // read with getLong and getInt, so a NULL there reads as 0.
                        String code = cursor.isNull(codeColumn) ? null : cursor.getString(codeColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String details = cursor.isNull(detailsColumn) ? null : cursor.getString(detailsColumn);
                        list.add(new RecentCode(code, name, details, cursor.getLong(lastUsedColumn), cursor.getInt(usageCountColumn)));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            default: {
                Cursor cursor = QueryHelper.query(dao.database, this.statement);
                Object result;
                try {
                    int codeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int detailsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "details");
                    int lastUsedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastUsed");
                    int usageCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "usageCount");
                    // Stays null when moveToFirst finds no row; rows after the first are not read.
                    result = null;
                    if (cursor.moveToFirst()) {
                        String code = cursor.isNull(codeColumn) ? null : cursor.getString(codeColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String details = cursor.isNull(detailsColumn) ? null : cursor.getString(detailsColumn);
                        result = new RecentCode(code, name, details, cursor.getLong(lastUsedColumn), cursor.getInt(usageCountColumn));
                    }
                } finally {
                    cursor.close();
                    // Released right after the single read, while kind 0 keeps its query until
                    // finalize, so repeated kind 0 calls reuse the same query.
                    this.statement.release();
                }
                return result;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kind 0's query lives until this callable is garbage-collected; other kinds released
        // theirs in call.
        switch (kind) {
            case 0:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
