/*
 * Defines the app's Room database over five entity tables and keeps one process-wide instance,
 * built lazily under a lock. The builder registers migrations for both single version steps and
 * direct jumps such as 2→11; Room picks among them to reach VERSION from the stored version.
 * Several of these migrations, plus the onCreate callback, call createWatchListColumn. That
 * function seeds watch-list column settings through the DAO on a background coroutine, using
 * INSTANCE, so it depends on the instance already being assigned.
 */
package com.fenlaza.pmobile3.local.appdatabase

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.fenlaza.pmobile3.local.appdatabase.daos.LinkedAccountDao
import com.fenlaza.pmobile3.local.appdatabase.daos.LoggerDao
import com.fenlaza.pmobile3.local.appdatabase.daos.LoginDao
import com.fenlaza.pmobile3.local.appdatabase.daos.PmpSettingsDao
import com.fenlaza.pmobile3.local.appdatabase.daos.WatchListSettingsDao
import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount
import com.fenlaza.pmobile3.model.databasemodel.LoggerData
import com.fenlaza.pmobile3.model.databasemodel.LoginAccountModel
import com.fenlaza.pmobile3.model.databasemodel.PmpSettingsEntity
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Database(entities = [LinkedAccount::class, LoginAccountModel::class, PmpSettingsEntity::class,
	WatchListColumnsSettingModel::class, LoggerData::class],
	version = VERSION, exportSchema = EXPORT_SCHEMA)
abstract class AppDatabase : RoomDatabase() {
	/**
	 * The DAOs are abstract, and Room generates their implementations.
	 */
	abstract val linkedAccountDao: LinkedAccountDao
	abstract val loginDao: LoginDao
	abstract val pmpSettingsDao: PmpSettingsDao
	abstract val watchListSettingsDao: WatchListSettingsDao
	abstract val loggerDao: LoggerDao

	/**
	 * A function form of the linkedAccountDao property for callers that use call syntax.
	 */
	fun linkedAccountDao(): LinkedAccountDao = linkedAccountDao

	companion object {
		@Volatile
		private var INSTANCE: AppDatabase? = null

		fun getInstance(context: Context): AppDatabase = getDatabase(context)
		fun getDatabase(context: Context): AppDatabase {
			// Fast path without locking. The check inside the lock stops two threads racing here
			// from each building a database.
			return INSTANCE ?: synchronized(this) {
				INSTANCE?.let { return it }
				// Uses the application context, so the singleton does not keep the caller's
				// context alive.
				val database = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java,
							POEMS3_DB)
						.addMigrations(MIGRATION_2_3)
						.addMigrations(MIGRATION_2_4)
						.addMigrations(MIGRATION_3_4)
						.addMigrations(MIGRATION_4_10)
						.addMigrations(MIGRATION_2_11)
						.addMigrations(MIGRATION_3_11)
						.addMigrations(MIGRATION_4_11)
						.addMigrations(MIGRATION_10_11)
						.addMigrations(MIGRATION_11_12)
						.addMigrations(MIGRATION_12_13)
						.addCallback(rdc)
						.build()
				// Assigned before any DAO access opens the database. Migrations and the callback
				// run at that point and reach the DAO through INSTANCE.
				INSTANCE = database
				database
			}
		}

		/**
		 * Makes no schema change, but gives Room a registered path for the 2→3 step.
		 */
		private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
			override fun migrate(database: SupportSQLiteDatabase) {} }
		private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
			override fun migrate(database: SupportSQLiteDatabase) {} }
		private val MIGRATION_2_4: Migration = object : Migration(2, 4) {
			override fun migrate(database: SupportSQLiteDatabase) {
				try {
					// Adds the nullable currentProgress column. An exception, for example when the
					// column already exists, is printed instead of failing the migration.
					database.execSQL("ALTER TABLE `LinkedAccount` ADD COLUMN `currentProgress` INTEGER") }
				catch (exception: Exception) {
					exception.printStackTrace() }
			} }
		private val MIGRATION_4_10: Migration = object : Migration(4, 10) {
			override fun migrate(database: SupportSQLiteDatabase) {} }
		/**
		 * A direct 2→11 jump that combines the currentProgress column with the watch-list seeding
		 * done by later steps.
		 */
		private val MIGRATION_2_11: Migration = object : Migration(2, 11) {
			override fun migrate(database: SupportSQLiteDatabase) {
				try {
					database.execSQL("ALTER TABLE `LinkedAccount` ADD COLUMN `currentProgress` INTEGER") }
				catch (exception: Exception) {
					exception.printStackTrace() }
				// The seeding runs later on an IO coroutine through INSTANCE, not inside this
				// migration call.
				createWatchListColumn()
			} }
		private val MIGRATION_3_11: Migration = object : Migration(3, 11) {
			override fun migrate(database: SupportSQLiteDatabase) {
				createWatchListColumn() } }
		private val MIGRATION_4_11: Migration = object : Migration(4, 11) {
			override fun migrate(database: SupportSQLiteDatabase) {
				createWatchListColumn() } }
		private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
			override fun migrate(database: SupportSQLiteDatabase) {
				createWatchListColumn()
			} }
		// Handle logger database migration
		private val MIGRATION_11_12: Migration = object : Migration(11, 12) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// Creates the LoggerData table. IF NOT EXISTS means it does nothing when the table
				// is already there.
				database.execSQL("CREATE TABLE IF NOT EXISTS `LoggerData` "  +
						"(`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
						"`name` TEXT NOT NULL, `date` BIGINT NOT NULL," +
						" `path` TEXT NOT NULL, " +
						"`deviceId` TEXT NOT NULL, " +
						"`sessionId` TEXT NOT NULL, " +
						"`code` TEXT NOT NULL, " +
						"`message` TEXT NOT NULL)")
			}
		}
		private val MIGRATION_12_13: Migration = object : Migration(12, 13) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// Each new column is NOT NULL with an empty-string default, so existing log rows
				// get a valid value.
				database.execSQL("ALTER TABLE LoggerData ADD COLUMN userId TEXT NOT NULL DEFAULT ''")
				database.execSQL("ALTER TABLE LoggerData ADD COLUMN httpMethod TEXT NOT NULL DEFAULT ''")
				database.execSQL("ALTER TABLE LoggerData ADD COLUMN requestHeader TEXT NOT NULL DEFAULT ''")
				database.execSQL("ALTER TABLE LoggerData ADD COLUMN requestParam TEXT NOT NULL DEFAULT ''")
			}
		}
		/**
		 * onCreate runs only when the database file is created new, not on upgrade, so fresh
		 * installs get watch-list columns seeded here.
		 */
		val rdc: RoomDatabase.Callback = object : RoomDatabase.Callback() {
			override fun onCreate(db: SupportSQLiteDatabase) {
				super.onCreate(db)
				createWatchListColumn()
			}
		}

		fun createWatchListColumn() {
			// Runs on GlobalScope without being awaited, so callers return before the insert
			// finishes. If INSTANCE is null, the safe call skips the work.
			GlobalScope.launch(Dispatchers.IO) {
				INSTANCE?.watchListSettingsDao?.createWatchListColumn()
			}
		}
	}
}
