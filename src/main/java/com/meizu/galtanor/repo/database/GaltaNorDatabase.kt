/*
 * Defines the Room database, at version 5, that holds watch-post and search history, and exposes
 * one process-wide instance built lazily from the application context. Schema upgrades are chained
 * migrations that each add columns to galtanor_watch_post_history, so a database at any version
 * from 1 to 4 is stepped forward one version at a time up to 5.
 */
package com.meizu.galtanor.repo.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.util.getApplication
import app.watch.dao.WatchHistoryDao
import data.history.SearchHistory
import data.history.WatchPostHistory

@Database(
    entities = [WatchPostHistory::class,
        SearchHistory::class
    ], version = 5, exportSchema = true
)
abstract class GaltaNorDatabase : RoomDatabase() {


    abstract fun getPostHistoryDao(): WatchHistoryDao

    companion object {

        /**
         * The default lazy is synchronized, so concurrent first reads of database build only one
         * instance, and the MIGRATION fields it references are already set by the time this
         * initializer runs.
         */
        private val databaseLazy = lazy {

            Room.databaseBuilder(getApplication(), GaltaNorDatabase::class.java, "galtanor.db")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5)
                .build()

        }

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE galtanor_watch_post_history ADD COLUMN `poll` TEXT");

                database.execSQL("ALTER TABLE galtanor_watch_post_history ADD COLUMN `polledIds` TEXT");
                database.execSQL("ALTER TABLE galtanor_watch_post_history ADD COLUMN `enter` TEXT");
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE galtanor_watch_post_history ADD COLUMN `deviceName` TEXT");

                // Existing rows need a value for a NOT NULL column added by ALTER TABLE, hence
                // DEFAULT 0, while nullable columns such as deviceName are filled with NULL.
                database.execSQL("ALTER TABLE galtanor_watch_post_history ADD COLUMN `markId` INTEGER NOT NULL DEFAULT 0");
            }
        }


        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE galtanor_watch_post_history ADD COLUMN `invisible` INTEGER NOT NULL DEFAULT 0");
            }
        }

        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE galtanor_watch_post_history ADD COLUMN `topicIds` TEXT");
                // Unlike favCount below, collected is nullable, so old rows get NULL here rather
                // than 0.
                database.execSQL("ALTER TABLE galtanor_watch_post_history ADD COLUMN `collected` INTEGER");
                database.execSQL("ALTER TABLE galtanor_watch_post_history ADD COLUMN `favCount` INTEGER NOT NULL DEFAULT 0");
            }
        }

        val database: GaltaNorDatabase by databaseLazy


    }


}
