/*
 * Tells Room's open helper how to create, drop and verify four tables (reminder, upcoming,
 * birthday and memory) and relays open and create events to the callbacks registered on the owning
 * CalendarDatabase_Impl. createAllTables and validateMigration describe the same columns twice,
 * once as SQL text and once as TableInfo objects, so a change to one must be made in the other or
 * a migrated database fails validation. createAllTables also writes an identity hash into
 * room_master_table for later opens. The version passed in goes straight to the base class.
 */
package com.cyrilio.calendar.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
class OpenHelperCallback extends RoomOpenHelper.Delegate {
    /**
     * The database this delegate serves: onOpen attaches the opened connection to it, and onOpen
     * and onCreate both walk its callback list.
     */
    final CalendarDatabase_Impl database;

    OpenHelperCallback(CalendarDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // No table declares foreign keys, so the drop order does not matter; IF EXISTS keeps each
        // statement harmless when that table was never created.
        db.execSQL("DROP TABLE IF EXISTS `reminder`");
        db.execSQL("DROP TABLE IF EXISTS `upcoming`");
        db.execSQL("DROP TABLE IF EXISTS `birthday`");
        db.execSQL("DROP TABLE IF EXISTS `memory`");
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table untouched even if its columns differ, so a schema
        // change needs a migration or a drop first. Every id is an autoincrementing primary key
        // and every column is NOT NULL, matching the true not-null flags in validateMigration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `remind_time` INTEGER NOT NULL, `has_alarm` INTEGER NOT NULL, `remind_gaps` TEXT NOT NULL, `r_rule` TEXT NOT NULL, `location` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `upcoming` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `content` TEXT NOT NULL, `is_important` INTEGER NOT NULL, `has_alarm` INTEGER NOT NULL, `remind_time` INTEGER NOT NULL, `has_finished` INTEGER NOT NULL, `finished_time` INTEGER NOT NULL)");
        // In birthday, remind_time is declared TEXT while the other tables use INTEGER, and
        // validateMigration expects TEXT here as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `birthday` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` INTEGER NOT NULL, `person_name` TEXT NOT NULL, `birthday` TEXT NOT NULL, `constellation` TEXT NOT NULL, `birth_animal` TEXT NOT NULL, `remind_time` TEXT NOT NULL, `need_alarm` INTEGER NOT NULL, `need_recurrence` INTEGER NOT NULL)");
        // The memory table names its event column eid rather than event_id; validateMigration
        // expects eid too.
        db.execSQL("CREATE TABLE IF NOT EXISTS `memory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eid` INTEGER NOT NULL, `memorial_content` TEXT NOT NULL, `remind_time` INTEGER NOT NULL, `need_alarm` INTEGER NOT NULL, `need_recurrence` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so running creation again
        // overwrites the hash instead of adding rows.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0df813816d35f3669ace455bdb6b59fc\")");
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The connection is attached and invalidation tracking set up before any user callback
        // runs, so callbacks execute after the database object holds this connection.
        this.database.setDatabase(db);
        this.database.initInvalidationTracker(db);
        // A null list means no callbacks were registered. The loop re-reads the list on each pass
        // but is bounded by the size taken once, and it calls callbacks in list order.
        if (database.getCallbacks() != null) {
            int size = database.getCallbacks().size();

            for (int i = 0; i < size; ++i) {
                database.getCallbacks().get(i).onOpen(db);
            }
        }

    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        // Creates nothing itself, since tables come from createAllTables; it only forwards the
        // create event to each registered callback in list order.
        if (database.getCallbacks() != null) {
            int size = database.getCallbacks().size();

            for (int i = 0; i < size; ++i) {
                database.getCallbacks().get(i).onCreate(db);
            }
        }

    }

    @Override
    protected void validateMigration(SupportSQLiteDatabase db) {
        // Expected layout for reminder. TableInfo.Column takes the name, SQL type, a not-null flag
        // and the primary-key position, where 1 marks the single key column id and 0 an ordinary
        // column.
        HashMap<String, TableInfo.Column> reminderColumns = new HashMap<>(9);
        reminderColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        reminderColumns.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0));
        reminderColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        reminderColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        reminderColumns.put("remind_time", new TableInfo.Column("remind_time", "INTEGER", true, 0));
        reminderColumns.put("has_alarm", new TableInfo.Column("has_alarm", "INTEGER", true, 0));
        reminderColumns.put("remind_gaps", new TableInfo.Column("remind_gaps", "TEXT", true, 0));
        reminderColumns.put("r_rule", new TableInfo.Column("r_rule", "TEXT", true, 0));
        reminderColumns.put("location", new TableInfo.Column("location", "TEXT", true, 0));
        // Empty sets declare that the table has no foreign keys or indices. TableInfo.read then
        // loads the live table so the two descriptions can be compared.
        HashSet<TableInfo.ForeignKey> reminderForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> reminderIndices = new HashSet<>(0);
        TableInfo reminderInfo = new TableInfo("reminder", reminderColumns, reminderForeignKeys, reminderIndices);
        TableInfo reminderExisting = TableInfo.read(db, "reminder");
        // A mismatch throws IllegalStateException carrying both layouts. Because the checks nest
        // in else branches, the first failing table stops validation, and later tables are never
        // checked. The order is reminder, upcoming, birthday, memory.
        if (!reminderInfo.equals(reminderExisting)) {
            throw new IllegalStateException("Migration didn't properly handle reminder(com.cyrilio.calendar.database.CalendarReminder).\n Expected:\n" + reminderInfo + "\n Found:\n" + reminderExisting);
        } else {
            // Expected upcoming layout; the text column here is named content, and all eight
            // columns are INTEGER except that one.
            HashMap<String, TableInfo.Column> upcomingColumns = new HashMap<>(8);
            upcomingColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
            upcomingColumns.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0));
            upcomingColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0));
            upcomingColumns.put("is_important", new TableInfo.Column("is_important", "INTEGER", true, 0));
            upcomingColumns.put("has_alarm", new TableInfo.Column("has_alarm", "INTEGER", true, 0));
            upcomingColumns.put("remind_time", new TableInfo.Column("remind_time", "INTEGER", true, 0));
            upcomingColumns.put("has_finished", new TableInfo.Column("has_finished", "INTEGER", true, 0));
            upcomingColumns.put("finished_time", new TableInfo.Column("finished_time", "INTEGER", true, 0));
            HashSet<TableInfo.ForeignKey> upcomingForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> upcomingIndices = new HashSet<>(0);
            TableInfo upcomingInfo = new TableInfo("upcoming", upcomingColumns, upcomingForeignKeys, upcomingIndices);
            TableInfo upcomingExisting = TableInfo.read(db, "upcoming");
            if (!upcomingInfo.equals(upcomingExisting)) {
                throw new IllegalStateException("Migration didn't properly handle upcoming(com.cyrilio.calendar.database.CalendarUpcoming).\n Expected:\n" + upcomingInfo + "\n Found:\n" + upcomingExisting);
            } else {
                // Expected birthday layout; remind_time is TEXT, matching its CREATE statement.
                HashMap<String, TableInfo.Column> birthdayColumns = new HashMap<>(9);
                birthdayColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                birthdayColumns.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0));
                birthdayColumns.put("person_name", new TableInfo.Column("person_name", "TEXT", true, 0));
                birthdayColumns.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0));
                birthdayColumns.put("constellation", new TableInfo.Column("constellation", "TEXT", true, 0));
                birthdayColumns.put("birth_animal", new TableInfo.Column("birth_animal", "TEXT", true, 0));
                birthdayColumns.put("remind_time", new TableInfo.Column("remind_time", "TEXT", true, 0));
                birthdayColumns.put("need_alarm", new TableInfo.Column("need_alarm", "INTEGER", true, 0));
                birthdayColumns.put("need_recurrence", new TableInfo.Column("need_recurrence", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> birthdayForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> birthdayIndices = new HashSet<>(0);
                TableInfo birthdayInfo = new TableInfo("birthday", birthdayColumns, birthdayForeignKeys, birthdayIndices);
                TableInfo birthdayExisting = TableInfo.read(db, "birthday");
                if (!birthdayInfo.equals(birthdayExisting)) {
                    throw new IllegalStateException("Migration didn't properly handle birthday(com.cyrilio.calendar.database.CalendarBirthday).\n Expected:\n" + birthdayInfo + "\n Found:\n" + birthdayExisting);
                } else {
                    // Expected memory layout with the eid column. This is the last check, so
                    // passing it means all four tables matched.
                    HashMap<String, TableInfo.Column> memoryColumns = new HashMap<>(6);
                    memoryColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                    memoryColumns.put("eid", new TableInfo.Column("eid", "INTEGER", true, 0));
                    memoryColumns.put("memorial_content", new TableInfo.Column("memorial_content", "TEXT", true, 0));
                    memoryColumns.put("remind_time", new TableInfo.Column("remind_time", "INTEGER", true, 0));
                    memoryColumns.put("need_alarm", new TableInfo.Column("need_alarm", "INTEGER", true, 0));
                    memoryColumns.put("need_recurrence", new TableInfo.Column("need_recurrence", "INTEGER", true, 0));
                    HashSet<TableInfo.ForeignKey> memoryForeignKeys = new HashSet<>(0);
                    HashSet<TableInfo.Index> memoryIndices = new HashSet<>(0);
                    TableInfo memoryInfo = new TableInfo("memory", memoryColumns, memoryForeignKeys, memoryIndices);
                    TableInfo memoryExisting = TableInfo.read(db, "memory");
                    if (!memoryInfo.equals(memoryExisting)) {
                        throw new IllegalStateException("Migration didn't properly handle memory(com.cyrilio.calendar.database.CalendarMemory).\n Expected:\n" + memoryInfo + "\n Found:\n" + memoryExisting);
                    }
                }
            }
        }
    }

}
