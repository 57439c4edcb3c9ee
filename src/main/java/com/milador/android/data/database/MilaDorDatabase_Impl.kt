/*
 * A concrete database that creates each of the three DAO implementations on first request and
 * returns the same instance after that. It builds an invalidation tracker for the momo_codes,
 * recent_codes and transactions tables, with no shadow tables or views. It obtains its open helper
 * from the factory given in the configuration. Each of its migration hooks returns a new empty
 * collection.
 */
package com.milador.android.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import app.data.dao.MomoCodeDao
import app.data.dao.RecentCodeDao
import app.data.dao.TransactionDao
import androidx.sqlite.db.SupportSQLiteOpenHelper
import codedao.CodeDaoImpl
import recentcodedao.RecentCodeDaoImpl
import db.InvalidationTracker
import java.util.Collections
import transactiondao.TransactionDaoImpl

public class MilaDorDatabase_Impl : MilaDorDatabase() {
  /**
   * lazy uses synchronized initialization by default, so concurrent first calls still create a
   * single DAO.
   */
  private val _codeDao: Lazy<MomoCodeDao> = lazy {
    CodeDaoImpl(this)
  }

  private val _recentCodeDao: Lazy<RecentCodeDao> = lazy {
    RecentCodeDaoImpl(this)
  }

  private val _transactionDao: Lazy<TransactionDao> = lazy {
    TransactionDaoImpl(this)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(
      this,
      _shadowTablesMap,
      _viewTables,
      "momo_codes",
      "recent_codes",
      "transactions",
    )
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The open helper is built by config.sqliteOpenHelperFactory from config.context,
    // config.name and a callback wrapping MilaDorDatabaseOpenDelegate.
    val _openCallback = RoomOpenHelper(config, MilaDorDatabaseOpenDelegate(this, 11), "milador-db-1")
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build())
  }

  public override fun getAutoMigrationList(autoMigrationSpecs: LinkedHashMap<Any?, Any?>):
      List<Any> {
    val _autoMigrationList: MutableList<Any> = mutableListOf()
    return _autoMigrationList
  }

  public override fun getTypeConverterMap(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    // Every DAO class is listed with an empty converter list.
    _typeConvertersMap.put(MomoCodeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(RecentCodeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(TransactionDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<*>> {
    val _requiredAutoMigrationSpecs: HashSet<Class<*>> = HashSet()
    return _requiredAutoMigrationSpecs
  }

  public override fun getCodeDao(): MomoCodeDao = _codeDao.value

  public override fun getRecentCodeDao(): RecentCodeDao = _recentCodeDao.value

  public override fun getTransactionDao(): TransactionDao = _transactionDao.value
}
