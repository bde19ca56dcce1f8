/*
 * Defines the Room database with seven DAO accessors, registers a chain of schema migrations from
 * version 11 to 30, and hands out one shared instance. getInstance builds the database on its
 * first call through buildDatabase and caches it in instance, so later calls return the same
 * object. Each migration is a ChainRoot given a start version, an end version and a third number.
 */
package com.tornerix.android.tv.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.tornerix.android.tv.App
import dao.EntityDao
import dao.EntryDao
import dao.ItemDao
import dao.RecordDao
import dao.RowDao
import dao.StoreDao
import dao.TableDao
import migration.ChainRoot

abstract class AppDatabase : RoomDatabase() {

    abstract fun getEntryDao(): EntryDao

    abstract fun getRecordDao(): RecordDao

    abstract fun getItemDao(): ItemDao

    abstract fun getEntityDao(): EntityDao

    abstract fun getRowDao(): RowDao

    abstract fun getStoreDao(): StoreDao

    abstract fun getTableDao(): TableDao

    companion object {

        @Volatile
        @JvmField
        var instance: AppDatabase? = null

        @JvmField
        val MIGRATION_11_12 = ChainRoot(11, 12, 10)
        @JvmField
        val MIGRATION_12_13 = ChainRoot(12, 13, 11)
        @JvmField
        val MIGRATION_13_14 = ChainRoot(13, 14, 12)
        @JvmField
        val MIGRATION_14_15 = ChainRoot(14, 15, 13)
        @JvmField
        val MIGRATION_15_16 = ChainRoot(15, 16, 14)
        @JvmField
        val MIGRATION_16_17 = ChainRoot(16, 17, 15)
        @JvmField
        val MIGRATION_17_18 = ChainRoot(17, 18, 16)
        @JvmField
        val MIGRATION_18_19 = ChainRoot(18, 19, 17)
        @JvmField
        val MIGRATION_19_20 = ChainRoot(19, 20, 18)
        /**
         * The third argument restarts at 0 here: steps up to version 20 use 10 to 18, and steps
         * from 20 onward use 0 to 9.
         */
        @JvmField
        val MIGRATION_20_21 = ChainRoot(20, 21, 0)
        @JvmField
        val MIGRATION_21_22 = ChainRoot(21, 22, 1)
        @JvmField
        val MIGRATION_22_23 = ChainRoot(22, 23, 2)
        @JvmField
        val MIGRATION_23_24 = ChainRoot(23, 24, 3)
        @JvmField
        val MIGRATION_24_25 = ChainRoot(24, 25, 4)
        @JvmField
        val MIGRATION_25_26 = ChainRoot(25, 26, 5)
        @JvmField
        val MIGRATION_26_27 = ChainRoot(26, 27, 6)
        @JvmField
        val MIGRATION_27_28 = ChainRoot(27, 28, 7)
        @JvmField
        val MIGRATION_28_29 = ChainRoot(28, 29, 8)
        @JvmField
        val MIGRATION_29_30 = ChainRoot(29, 30, 9)

        /**
         * Room chains the registered steps from the stored version, so a version-25 file runs
         * 25→26 through 29→30 in turn.
         */
        @JvmStatic
        fun buildDatabase(context: App): AppDatabase {
            // @formatter:off
            val builder = Room.databaseBuilder(context, AppDatabase::class.java, "tv").addMigrations(
                MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14,
                MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17,
                MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20,
                MIGRATION_20_21, MIGRATION_21_22, MIGRATION_22_23,
                MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26,
                MIGRATION_26_27, MIGRATION_27_28, MIGRATION_28_29,
                MIGRATION_29_30)
            // Queries may run on the main thread; unknown schema versions are recreated
            return builder.allowMainThreadQueries().fallbackToDestructiveMigration().build()
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): AppDatabase = instance ?: buildDatabase(App.instance).also { instance = it }
    }
}
