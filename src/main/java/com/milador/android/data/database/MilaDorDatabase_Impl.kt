package com.milador.android.data.database

import app.builders.FragmentCBuilderImpl
import app.components.ActivityCBuilderImpl
import app.converters.TransactionConverters
import app.data.dao.MomoCodeDao
import app.data.dao.RecentCodeDao
import app.data.dao.TransactionDao
import java.util.Collections
import k0.h_2
import k0.p_2
import n0.a_2

public class MilaDorDatabase_Impl : MilaDorDatabase() {
  /**
   * DAOs are built on first access; Kotlin lazy is synchronized by default, so each is created
   * once per database instance.
   */
  private val _codeDao: Lazy<MomoCodeDao> = lazy {
    ActivityCBuilderImpl(this, 3)
  }

  private val _transactionDao: Lazy<RecentCodeDao> = lazy {
    ActivityCBuilderImpl(this, 4)
  }

  private val _backupDao: Lazy<TransactionDao> = lazy {
    FragmentCBuilderImpl(this)
  }

  public override fun createInvalidationTracker(): p_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // The tracker observes these three tables; no shadow tables or views are mapped.
    return p_2(
      this,
      _shadowTablesMap,
      _viewTables,
      "momo_codes",
      "recent_codes",
      "transactions",
    )
  }

  public override fun createOpenHelper(config: h_2): a_2 {
    // The open helper is built from config.a, config.b and a callback wrapping
    // TransactionConverters.
    val _openCallback = O1.h_2(config, TransactionConverters(this, 11))
    return o0.h_2(config.a, config.b, _openCallback)
  }

  /**
   * No auto migrations; a new empty list is returned on each call.
   */
  public override fun getAutoMigrationList(autoMigrationSpecs: LinkedHashMap<Any?, Any?>):
      List<Any> {
    val _autoMigrationList: MutableList<Any> = mutableListOf()
    return _autoMigrationList
  }

  public override fun getTypeConverterMap(): Map<Class<*>, List<Class<*>>> {
    // Each DAO class is registered with an empty converter list.
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(MomoCodeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(RecentCodeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(TransactionDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required; a new empty set is returned each time.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<*>> {
    val _requiredAutoMigrationSpecs: HashSet<Class<*>> = HashSet()
    return _requiredAutoMigrationSpecs
  }

  public override fun getCodeDao(): MomoCodeDao = _codeDao.value

  public override fun getTransactionDao(): RecentCodeDao = _transactionDao.value

  public override fun getBackupDao(): TransactionDao = _backupDao.value
}
