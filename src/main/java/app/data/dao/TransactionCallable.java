/*
 * Writes one Transaction through the TransactionDaoImpl's adapters inside a database transaction.
 * Each path begins the transaction, acquires a statement, binds the entity, executes it and
 * returns the statement, then marks success and ends the transaction, so a thrown error leaves the
 * write uncommitted.
 */
package app.data.dao;

import com.milador.android.data.database.MilaDorDatabase;
import com.milador.android.data.model.Transaction;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import transactiondao.TransactionDaoImpl;

/**
 * Kind 0 inserts and returns the new row id as a Long. Other kinds run writeAdapter's update or
 * delete and return Unit.INSTANCE.
 */
public final class TransactionCallable implements Callable<Object> {
    /**
     * 0 selects the insert path and any other value selects the write path.
     */
    public final int kind;
    public final TransactionDaoImpl dao;
    public final Transaction transaction;

    public TransactionCallable(TransactionDaoImpl dao, Transaction transaction, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.transaction = transaction;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                MilaDorDatabase db = this.dao.database;
                // Begun before the statement is acquired, so acquiring and binding also fall
                // inside the transaction.
                db.beginTransaction();
                Long rowId;
                try {
                    TransactionInsertAdapter insertAdapter = this.dao.insertAdapter;
                    // The statement is released in the inner finally, before endTransaction
                    // runs in the outer one.
                    SupportSQLiteStatement statement = insertAdapter.acquire();
                    long inserted;
                    try {
                        insertAdapter.bind(statement, transaction);
                        // executeInsert returns the new row id, or -1 when SQLite inserted no row.
                        inserted = statement.executeInsert();
                    } finally {
                        insertAdapter.release(statement);
                    }
                    rowId = inserted;
                    // setTransactionSuccessful runs only after a successful write, while endTransaction
                    // always runs.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Boxed to Long, for example 42L when SQLite assigns rowid 42.
                return rowId;
            }
            default: {
                MilaDorDatabase db = this.dao.database;
                db.beginTransaction();
                try {
                    TransactionWriteAdapter writeAdapter = this.dao.writeAdapter;
                    SupportSQLiteStatement statement = writeAdapter.acquire();
                    try {
                        // Which write runs depends on writeAdapter's kind; with kind 3, as its
                        // one-argument constructor sets, it is the full-row UPDATE.
                        writeAdapter.bind(statement, transaction);
                        // The changed-row count is not read, so an update or delete that matches
                        // no row still commits and returns Unit.INSTANCE.
                        statement.executeUpdateDelete();
                    } finally {
                        writeAdapter.release(statement);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
