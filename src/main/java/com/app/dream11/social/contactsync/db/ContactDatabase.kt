/*
 * Room database holding contact rows at schema version 3, exposed as one lazily built instance for
 * the whole process. Both migrations are registered together, so an older file is upgraded step by
 * step. For example, a version-1 database runs 1→2 and then 2→3 before first use.
 */
package com.app.dream11.social.contactsync.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.app.dream11.dream11.DreamApplication
import kotlin.LazyThreadSafetyMode
import o.ContactEntity
import o.ContactStore as ContactDao

@Database(entities = [ContactEntity::class], version = 3)
abstract class ContactDatabase : RoomDatabase() {
    abstract fun contactDao(): ContactDao

    companion object {
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Adds a nullable column. Any SQL error, such as the column already existing,
                    // is swallowed so the upgrade carries on.
                    database.execSQL("ALTER TABLE contacts ADD COLUMN dream11_loyalty_level INTEGER")
                } catch (e: Exception) {
                    // Do Nothing
                }
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Add the column with a default value to ensure NOT NULL constraint
                    database.execSQL("ALTER TABLE contacts ADD COLUMN social_connection_status TEXT DEFAULT 'FOLLOW' NOT NULL")
                    // Backfills the new column from is_following. A row with is_following 1
                    // becomes FOLLOWING, while 0 or NULL keeps FOLLOW.
                    database.execSQL(
                        "UPDATE contacts SET social_connection_status = CASE WHEN is_following =1 " +
                            "THEN 'FOLLOWING' ELSE 'FOLLOW' END",
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private val db: Lazy<ContactDatabase> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                val context = DreamApplication.getContext()
                Room.databaseBuilder(context, ContactDatabase::class.java, "contacts_db")
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .build()
            }

        fun getInstance(): ContactDatabase = db.value
    }
}
