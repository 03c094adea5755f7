/*
 * Concrete Room database behind CalendarDatabase. It builds the SQLite open helper, registers the
 * four tables for change tracking, clears them on request and hands out one lazily created DAO per
 * table. The DAO fields are shared by all threads. Each getter reads the volatile field first,
 * then checks again under the instance lock, so each DAO is built at most once.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import java.util.List;

@SuppressWarnings("unchecked")
public class CalendarDatabase_Impl extends CalendarDatabase {
  private volatile ReminderDao _reminderDao;

  private volatile UpcomingDao _upcomingDao;

  private volatile BirthdayDao _birthdayDao;

  private volatile MemoryDao _memoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new OpenHelperCallback(this, 1), "0df813816d35f3669ace455bdb6b59fc", "3be98327139624c05bf663cc1e745c59");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory taken from the configuration builds the actual helper, so a custom factory given
    // to the builder takes effect here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names the tables whose writes notify observers; a table left out here would leave its RxRoom
    // Flowable queries stale after writes.
    return new InvalidationTracker(this, "reminder","upcoming","birthday","memory");
  }

  @Override
  public void clearAllTables() {
    // The bulk deletes and VACUUM block, so this refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so a failure leaves every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `reminder`");
      _db.execSQL("DELETE FROM `upcoming`");
      _db.execSQL("DELETE FROM `birthday`");
      _db.execSQL("DELETE FROM `memory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint pushes the deletes into the main database file before VACUUM runs.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller's own
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // OpenHelperCallback is not nested in this class, so it reaches RoomDatabase's protected members
  // through these three.
  void setDatabase(SupportSQLiteDatabase db) {
    mDatabase = db;
  }

  void initInvalidationTracker(SupportSQLiteDatabase db) {
    internalInitInvalidationTracker(db);
  }

  List<RoomDatabase.Callback> getCallbacks() {
    return mCallbacks;
  }

  @Override
  public ReminderDao getReminderDao() {
    // Fast path without locking; the volatile read sees a DAO that another thread has fully built.
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and taking the lock.
        if(_reminderDao == null) {
          _reminderDao = new ReminderDaoImpl(this);
        }
        return _reminderDao;
      }
    }
  }

  @Override
  public UpcomingDao getUpcomingDao() {
    if (_upcomingDao != null) {
      return _upcomingDao;
    } else {
      synchronized(this) {
        if(_upcomingDao == null) {
          _upcomingDao = new UpcomingDaoImpl(this);
        }
        return _upcomingDao;
      }
    }
  }

  @Override
  public BirthdayDao getBirthdayDao() {
    if (_birthdayDao != null) {
      return _birthdayDao;
    } else {
      synchronized(this) {
        if(_birthdayDao == null) {
          _birthdayDao = new BirthdayDaoImpl(this);
        }
        return _birthdayDao;
      }
    }
  }

  @Override
  public MemoryDao getMemoryDao() {
    if (_memoryDao != null) {
      return _memoryDao;
    } else {
      synchronized(this) {
        if(_memoryDao == null) {
          _memoryDao = new MemoryDaoImpl(this);
        }
        return _memoryDao;
      }
    }
  }
}
