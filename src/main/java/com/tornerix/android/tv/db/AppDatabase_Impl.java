/*
 * Only History and Keep get tables, each keyed by a non-null text key; createAllTables and
 * dropAllTables work on the same two names. The record and store DAOs are built once with the
 * database and shared. The other five getters return a new empty DAO on each call.
 */
package com.tornerix.android.tv.db;

import android.database.sqlite.SQLiteDatabase;

import dao.EntityDao;
import dao.EntryDao;
import dao.ItemDao;
import dao.RecordDao;
import dao.RowDao;
import dao.StoreDao;
import dao.TableDao;

/**
 * What Room generates for AppDatabase: the schema of version 30 and the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * IF NOT EXISTS lets create run again over a table that is kept without failing.
     */
    public static final String HISTORY = "CREATE TABLE IF NOT EXISTS History (key TEXT PRIMARY KEY NOT NULL, name TEXT)";
    public static final String KEEP = "CREATE TABLE IF NOT EXISTS Keep (key TEXT PRIMARY KEY NOT NULL, name TEXT)";
    /**
     * Built while the database is constructed, so these exist before any getter is called.
     */
    private final RecordDao recordDao = new RecordDao(this);
    private final StoreDao storeDao = new StoreDao(this);

    @Override
    protected int version() {
        return 30;
    }

    @Override
    protected void createAllTables(SQLiteDatabase db) {
        db.execSQL(HISTORY);
        db.execSQL(KEEP);
    }

    @Override
    protected void dropAllTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS History");
        db.execSQL("DROP TABLE IF EXISTS Keep");
    }

    @Override
    public EntryDao getEntryDao() {
        return new EntryDao() {};
    }

    @Override
    public RecordDao getRecordDao() {
        return recordDao;
    }

    @Override
    public ItemDao getItemDao() {
        return new ItemDao() {};
    }

    @Override
    public EntityDao getEntityDao() {
        return new EntityDao() {};
    }

    @Override
    public RowDao getRowDao() {
        return new RowDao() {};
    }

    @Override
    public StoreDao getStoreDao() {
        return storeDao;
    }

    @Override
    public TableDao getTableDao() {
        return new TableDao() {};
    }
}
