/*
 * Concrete TimerDatabase that creates seven app tables plus room_master_table, and checks each app
 * table's columns against what the open database reports. Its f method wires an anonymous
 * callback, together with two hash strings, into an i object. It then returns a q.y.a.f.c built
 * from the configuration's context and name. Its e method lists the same seven table names in a g
 * object. Each of the three DAO getters creates its implementation lazily under this instance's
 * monitor and caches it in a volatile field.
 */
package org.torneno.wodtimer.database;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import app.wod.timer.db.billing.EntitlementDao;
import app.wod.timer.db.billing.SkuDao;
import app.wod.timer.db.billing.SkuDaoImpl;
import app.db.billing.BillingDaoImpl;
import app.db.workoutlog.WorkoutLogDao;
import app.db.workoutlog.WorkoutLogDaoImpl;

import q.w.g;
import q.w.i;

public final class TimerDatabase_Impl extends TimerDatabase {
  /**
   * The DAO caches are written only inside synchronized(this) in the getters below. Being volatile
   * lets the unlocked first read see a fully constructed object.
   */
  public volatile SkuDao _skuDao;

  public volatile EntitlementDao _entitlementDao;

  public volatile WorkoutLogDao _logsDao;

  @Override
  public q.y.a.c f(q.w.a configuration) {
    // Every statement in a uses IF NOT EXISTS, so running it on a database that already holds a
    // table leaves that table and its rows untouched.
    final i _openCallback = new i(configuration, new i.a(3) {
      @Override
      public void a(q.y.a.b _db) {
        ((q.y.a.f.a)_db).e.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetailsEntity` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))");
        q.y.a.f.a frameworksSupportSQLiteDatabase
                = ((q.y.a.f.a)_db);
        // The five entitlement tables share one layout, a NOT NULL integer entitled keyed by id,
        // and g checks each against that same two-column description.
        frameworksSupportSQLiteDatabase.e.execSQL("CREATE TABLE IF NOT EXISTS `coffee_table` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        frameworksSupportSQLiteDatabase.e.execSQL("CREATE TABLE IF NOT EXISTS `shake_table` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        frameworksSupportSQLiteDatabase.e.execSQL("CREATE TABLE IF NOT EXISTS `lunch_table` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        frameworksSupportSQLiteDatabase.e.execSQL("CREATE TABLE IF NOT EXISTS `remove_ads_table` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        frameworksSupportSQLiteDatabase.e.execSQL("CREATE TABLE IF NOT EXISTS `premium_subs_table` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. Every other column is
        // NOT NULL, so each insert must supply all nine of them.
        frameworksSupportSQLiteDatabase.e.execSQL("CREATE TABLE IF NOT EXISTS `logs_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `notes` TEXT NOT NULL, `rounds` INTEGER NOT NULL, `work` INTEGER NOT NULL, `rest` INTEGER NOT NULL, `sets` INTEGER NOT NULL, `timeCapMillis` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL)");
        frameworksSupportSQLiteDatabase.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored in the row with id 42 is the same string passed first after the callback
        // to the i constructor, so the two must be changed together.
        frameworksSupportSQLiteDatabase.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff3d542aaed80a35176b8ed7d7a52681')");
      }

      @Override
      public void b(q.y.a.b _db) {
        ((q.y.a.f.a)_db).e.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetailsEntity`");
        q.y.a.f.a frameworksSupportSQLiteDatabase
                = ((q.y.a.f.a)_db);
        frameworksSupportSQLiteDatabase.e.execSQL("DROP TABLE IF EXISTS `coffee_table`");
        frameworksSupportSQLiteDatabase.e.execSQL("DROP TABLE IF EXISTS `shake_table`");
        frameworksSupportSQLiteDatabase.e.execSQL("DROP TABLE IF EXISTS `lunch_table`");
        frameworksSupportSQLiteDatabase.e.execSQL("DROP TABLE IF EXISTS `remove_ads_table`");
        frameworksSupportSQLiteDatabase.e.execSQL("DROP TABLE IF EXISTS `premium_subs_table`");
        frameworksSupportSQLiteDatabase.e.execSQL("DROP TABLE IF EXISTS `logs_table`");
        // The loop over h_2 only requires each element to be non-null and calls nothing on it; the
        // same holds in c.
        if (TimerDatabase_Impl.this.h_2 != null) {
          for (int _i = 0, _size = TimerDatabase_Impl.this.h_2.size(); _i < _size; _i++) {
            Objects.requireNonNull(TimerDatabase_Impl.this.h_2.get(_i));
          }
        }
      }

      @Override
      public void c(q.y.a.b _db) {
        if (TimerDatabase_Impl.this.h_2 != null) {
          for (int _i = 0, _size = TimerDatabase_Impl.this.h_2.size(); _i < _size; _i++) {
            Objects.requireNonNull(TimerDatabase_Impl.this.h_2.get(_i));
          }
        }
      }

      @Override
      public void d(q.y.a.b _db) {
        // a_4 is assigned before i(_db) and the loop run, so it already holds this handle while
        // they execute. Each element of h_2 then has a(_db) called on it in list order.
        TimerDatabase_Impl.this.a_4 = _db;
        TimerDatabase_Impl.this.i(_db);
        if (TimerDatabase_Impl.this.h_2 != null) {
          for (int _i = 0, _size = TimerDatabase_Impl.this.h_2.size(); _i < _size; _i++) {
            TimerDatabase_Impl.this.h_2.get(_i).a(_db);
          }
        }
      }

      // e has an empty body, so nothing runs at that point.
      @Override
      public void e(q.y.a.b _db) {
      }

      @Override
      public void f(q.y.a.b _db) {
        q.w.p.b.a(_db);
      }

      @Override
      public i.b g(q.y.a.b _db) {
        // For each table, g builds a map of expected column descriptions plus empty foreign-key
        // and index sets. It reads the actual description with q.w.p.c.a and compares the two with
        // equals. The boolean argument mirrors NOT NULL in the CREATE statement, and the fourth is
        // 1 only for the primary-key column. For example, sku (TEXT NOT NULL PRIMARY KEY) becomes
        // ("sku","TEXT",true,1), while the nullable type column becomes ("type","TEXT",false,0).
        final HashMap<String, q.w.p.c.a> _columnsAugmentedSkuDetailsEntity = new HashMap<String, q.w.p.c.a>(7);
        _columnsAugmentedSkuDetailsEntity.put("canPurchase", new q.w.p.c.a("canPurchase", "INTEGER", true, 0, null, 1));
        _columnsAugmentedSkuDetailsEntity.put("sku", new q.w.p.c.a("sku", "TEXT", true, 1, null, 1));
        _columnsAugmentedSkuDetailsEntity.put("type", new q.w.p.c.a("type", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetailsEntity.put("price", new q.w.p.c.a("price", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetailsEntity.put("title", new q.w.p.c.a("title", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetailsEntity.put("description", new q.w.p.c.a("description", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetailsEntity.put("originalJson", new q.w.p.c.a("originalJson", "TEXT", false, 0, null, 1));
        final HashSet<q.w.p.c.b> _foreignKeysAugmentedSkuDetailsEntity = new HashSet<q.w.p.c.b>(0);
        final HashSet<q.w.p.c.d> _indicesAugmentedSkuDetailsEntity = new HashSet<q.w.p.c.d>(0);
        final q.w.p.c _infoAugmentedSkuDetailsEntity = new q.w.p.c("AugmentedSkuDetailsEntity", _columnsAugmentedSkuDetailsEntity, _foreignKeysAugmentedSkuDetailsEntity, _indicesAugmentedSkuDetailsEntity);
        final q.w.p.c _existingAugmentedSkuDetailsEntity = q.w.p.c.a(_db, "AugmentedSkuDetailsEntity");
        // The first mismatching table returns false with both descriptions in the message, so the
        // tables after it are not checked in that call.
        if (! _infoAugmentedSkuDetailsEntity.equals(_existingAugmentedSkuDetailsEntity)) {
          return new i.b(false, "AugmentedSkuDetailsEntity(org.torneno.wodtimer.database.billing.AugmentedSkuDetailsEntity).\n"
                  + " Expected:\n" + _infoAugmentedSkuDetailsEntity + "\n"
                  + " Found:\n" + _existingAugmentedSkuDetailsEntity);
        }
        // Each two-column entitlement table expects entitled as NOT NULL and non-key, and id as
        // NOT NULL with 1 marking it as the primary key.
        final HashMap<String, q.w.p.c.a> _columnsCoffeeTable = new HashMap<String, q.w.p.c.a>(2);
        _columnsCoffeeTable.put("entitled", new q.w.p.c.a("entitled", "INTEGER", true, 0, null, 1));
        _columnsCoffeeTable.put("id", new q.w.p.c.a("id", "INTEGER", true, 1, null, 1));
        final HashSet<q.w.p.c.b> _foreignKeysCoffeeTable = new HashSet<q.w.p.c.b>(0);
        final HashSet<q.w.p.c.d> _indicesCoffeeTable = new HashSet<q.w.p.c.d>(0);
        final q.w.p.c _infoCoffeeTable = new q.w.p.c("coffee_table", _columnsCoffeeTable, _foreignKeysCoffeeTable, _indicesCoffeeTable);
        final q.w.p.c _existingCoffeeTable = q.w.p.c.a(_db, "coffee_table");
        if (! _infoCoffeeTable.equals(_existingCoffeeTable)) {
          return new i.b(false, "coffee_table(org.torneno.wodtimer.database.billing.Coffee).\n"
                  + " Expected:\n" + _infoCoffeeTable + "\n"
                  + " Found:\n" + _existingCoffeeTable);
        }
        final HashMap<String, q.w.p.c.a> _columnsShakeTable = new HashMap<String, q.w.p.c.a>(2);
        _columnsShakeTable.put("entitled", new q.w.p.c.a("entitled", "INTEGER", true, 0, null, 1));
        _columnsShakeTable.put("id", new q.w.p.c.a("id", "INTEGER", true, 1, null, 1));
        final HashSet<q.w.p.c.b> _foreignKeysShakeTable = new HashSet<q.w.p.c.b>(0);
        final HashSet<q.w.p.c.d> _indicesShakeTable = new HashSet<q.w.p.c.d>(0);
        final q.w.p.c _infoShakeTable = new q.w.p.c("shake_table", _columnsShakeTable, _foreignKeysShakeTable, _indicesShakeTable);
        final q.w.p.c _existingShakeTable = q.w.p.c.a(_db, "shake_table");
        if (! _infoShakeTable.equals(_existingShakeTable)) {
          return new i.b(false, "shake_table(org.torneno.wodtimer.database.billing.Shake).\n"
                  + " Expected:\n" + _infoShakeTable + "\n"
                  + " Found:\n" + _existingShakeTable);
        }
        final HashMap<String, q.w.p.c.a> _columnsLunchTable = new HashMap<String, q.w.p.c.a>(2);
        _columnsLunchTable.put("entitled", new q.w.p.c.a("entitled", "INTEGER", true, 0, null, 1));
        _columnsLunchTable.put("id", new q.w.p.c.a("id", "INTEGER", true, 1, null, 1));
        final HashSet<q.w.p.c.b> _foreignKeysLunchTable = new HashSet<q.w.p.c.b>(0);
        final HashSet<q.w.p.c.d> _indicesLunchTable = new HashSet<q.w.p.c.d>(0);
        final q.w.p.c _infoLunchTable = new q.w.p.c("lunch_table", _columnsLunchTable, _foreignKeysLunchTable, _indicesLunchTable);
        final q.w.p.c _existingLunchTable = q.w.p.c.a(_db, "lunch_table");
        if (! _infoLunchTable.equals(_existingLunchTable)) {
          return new i.b(false, "lunch_table(org.torneno.wodtimer.database.billing.Lunch).\n"
                  + " Expected:\n" + _infoLunchTable + "\n"
                  + " Found:\n" + _existingLunchTable);
        }
        final HashMap<String, q.w.p.c.a> _columnsRemoveAdsTable = new HashMap<String, q.w.p.c.a>(2);
        _columnsRemoveAdsTable.put("entitled", new q.w.p.c.a("entitled", "INTEGER", true, 0, null, 1));
        _columnsRemoveAdsTable.put("id", new q.w.p.c.a("id", "INTEGER", true, 1, null, 1));
        final HashSet<q.w.p.c.b> _foreignKeysRemoveAdsTable = new HashSet<q.w.p.c.b>(0);
        final HashSet<q.w.p.c.d> _indicesRemoveAdsTable = new HashSet<q.w.p.c.d>(0);
        final q.w.p.c _infoRemoveAdsTable = new q.w.p.c("remove_ads_table", _columnsRemoveAdsTable, _foreignKeysRemoveAdsTable, _indicesRemoveAdsTable);
        final q.w.p.c _existingRemoveAdsTable = q.w.p.c.a(_db, "remove_ads_table");
        if (! _infoRemoveAdsTable.equals(_existingRemoveAdsTable)) {
          return new i.b(false, "remove_ads_table(org.torneno.wodtimer.database.billing.RemoveAds).\n"
                  + " Expected:\n" + _infoRemoveAdsTable + "\n"
                  + " Found:\n" + _existingRemoveAdsTable);
        }
        final HashMap<String, q.w.p.c.a> _columnsPremiumSubsTable = new HashMap<String, q.w.p.c.a>(2);
        _columnsPremiumSubsTable.put("entitled", new q.w.p.c.a("entitled", "INTEGER", true, 0, null, 1));
        _columnsPremiumSubsTable.put("id", new q.w.p.c.a("id", "INTEGER", true, 1, null, 1));
        final HashSet<q.w.p.c.b> _foreignKeysPremiumSubsTable = new HashSet<q.w.p.c.b>(0);
        final HashSet<q.w.p.c.d> _indicesPremiumSubsTable = new HashSet<q.w.p.c.d>(0);
        final q.w.p.c _infoPremiumSubsTable = new q.w.p.c("premium_subs_table", _columnsPremiumSubsTable, _foreignKeysPremiumSubsTable, _indicesPremiumSubsTable);
        final q.w.p.c _existingPremiumSubsTable = q.w.p.c.a(_db, "premium_subs_table");
        if (! _infoPremiumSubsTable.equals(_existingPremiumSubsTable)) {
          return new i.b(false, "premium_subs_table(org.torneno.wodtimer.database.billing.PremiumSubscription).\n"
                  + " Expected:\n" + _infoPremiumSubsTable + "\n"
                  + " Found:\n" + _existingPremiumSubsTable);
        }
        // id is described with true and 1, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL in
        // a. Any column added to logs_table in a needs a matching entry here, and the map capacity
        // of 10 equals the current column count.
        final HashMap<String, q.w.p.c.a> _columnsLogsTable = new HashMap<String, q.w.p.c.a>(10);
        _columnsLogsTable.put("id", new q.w.p.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsLogsTable.put("type", new q.w.p.c.a("type", "INTEGER", true, 0, null, 1));
        _columnsLogsTable.put("name", new q.w.p.c.a("name", "TEXT", true, 0, null, 1));
        _columnsLogsTable.put("notes", new q.w.p.c.a("notes", "TEXT", true, 0, null, 1));
        _columnsLogsTable.put("rounds", new q.w.p.c.a("rounds", "INTEGER", true, 0, null, 1));
        _columnsLogsTable.put("work", new q.w.p.c.a("work", "INTEGER", true, 0, null, 1));
        _columnsLogsTable.put("rest", new q.w.p.c.a("rest", "INTEGER", true, 0, null, 1));
        _columnsLogsTable.put("sets", new q.w.p.c.a("sets", "INTEGER", true, 0, null, 1));
        _columnsLogsTable.put("timeCapMillis", new q.w.p.c.a("timeCapMillis", "INTEGER", true, 0, null, 1));
        _columnsLogsTable.put("timeStamp", new q.w.p.c.a("timeStamp", "INTEGER", true, 0, null, 1));
        final HashSet<q.w.p.c.b> _foreignKeysLogsTable = new HashSet<q.w.p.c.b>(0);
        final HashSet<q.w.p.c.d> _indicesLogsTable = new HashSet<q.w.p.c.d>(0);
        final q.w.p.c _infoLogsTable = new q.w.p.c("logs_table", _columnsLogsTable, _foreignKeysLogsTable, _indicesLogsTable);
        final q.w.p.c _existingLogsTable = q.w.p.c.a(_db, "logs_table");
        if (! _infoLogsTable.equals(_existingLogsTable)) {
          return new i.b(false, "logs_table(org.torneno.wodtimer.database.logs.DatabaseWorkoutLog).\n"
                  + " Expected:\n" + _infoLogsTable + "\n"
                  + " Found:\n" + _existingLogsTable);
        }
        // Reaching this point means all seven tables matched their expected descriptions.
        return new i.b(true, null);
      }
    }, "ff3d542aaed80a35176b8ed7d7a52681", "1aa2967b11e840b9397664a778fa55e9");
    final Context _context = configuration.b;
    String _name = configuration.c;
    // Only the context is checked; a null context throws IllegalArgumentException before anything
    // is built, while the name is passed on unchecked.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new q.y.a.f.c(_context, _name, _openCallback);
  }

  @Override
  public g e() {
    // Both maps are empty, and the seven names that follow repeat the tables created in a, so
    // adding or renaming a table means updating both places.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g(this, _shadowTablesMap, _viewTables, "AugmentedSkuDetailsEntity","coffee_table","shake_table","lunch_table","remove_ads_table","premium_subs_table","logs_table");
  }

  @Override
  public SkuDao skuDao() {
    // The volatile field is read first without locking. The synchronized block rechecks it, so two
    // threads racing on first use build only one SkuDaoImpl.
    if (_skuDao != null) {
      return _skuDao;
    } else {
      synchronized(this) {
        if(_skuDao == null) {
          _skuDao = new SkuDaoImpl(this);
        }
        return _skuDao;
      }
    }
  }

  @Override
  public EntitlementDao entitlementDao() {
    // This getter is backed by BillingDaoImpl and uses the same double-checked pattern on this
    // instance's monitor.
    if (_entitlementDao != null) {
      return _entitlementDao;
    } else {
      synchronized(this) {
        if(_entitlementDao == null) {
          _entitlementDao = new BillingDaoImpl(this);
        }
        return _entitlementDao;
      }
    }
  }

  @Override
  public WorkoutLogDao logsDao() {
    // All three getters lock on this, so first-time creation of one DAO briefly blocks first-time
    // creation of the others.
    if (_logsDao != null) {
      return _logsDao;
    } else {
      synchronized(this) {
        if(_logsDao == null) {
          _logsDao = new WorkoutLogDaoImpl(this);
        }
        return _logsDao;
      }
    }
  }
}
