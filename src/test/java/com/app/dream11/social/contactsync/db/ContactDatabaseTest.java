/*
 * Checks the contact database in two ways. First, the app's shared instance stores, lists,
 * searches, updates and deletes rows through its DAO on a worker thread. Second, a hand-built
 * version 1 file is opened through Room with the 1 to 2 and 2 to 3 migrations, to check how the
 * old follow flag becomes a status string.
 */
package com.app.dream11.social.contactsync.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import o.ContactEntity;
import o.ContactStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactDatabaseTest {

    /**
     * Builds an unsaved row with id 0 so the database assigns the real id; insertAll hands the
     * assigned ids back for getRange and getById.
     */
    private static ContactEntity contact(String name, String phone, int userId, String guid) {
        return new ContactEntity(0, name, phone, null, userId, guid, null, "team-" + name, null, null, false, "FOLLOW");
    }

    @Test
    public void storesSearchesAndUpdatesContacts() throws Exception {
        // The app's own database ("contacts_db" of the application), which allows no main-thread
        // queries: the work runs on a background thread as the contact sync's does.
        Executors.newSingleThreadExecutor().submit(() -> storeSearchAndUpdate(ContactDatabase.Companion.getInstance())).get();
    }

    private static Void storeSearchAndUpdate(ContactDatabase db) {
        ContactStore dao = db.contactDao();

        List<Long> ids = dao.insertAll(Arrays.asList(
                contact("Asha", "9000000001", 0, null),
                contact("Ravi", "9000000002", 42, "guid-ravi"),
                contact("Aman", "9000000003", 0, null)));
        assertEquals(3, ids.size());

        assertEquals(Arrays.asList("Aman", "Asha", "Ravi"), names(dao.getAll()));
        // The ids come back from insertAll in insertion order, so the range from the first id to
        // the second holds Asha and Ravi but not Aman.
        assertEquals(Arrays.asList("Asha", "Ravi"), names(dao.getRange(ids.get(0), ids.get(1))));
        // Only Ravi has a nonzero user id, so the test expects him alone among platform users, and
        // the two contacts with id 0 as non-platform users in insertion order.
        assertEquals(Arrays.asList("Ravi"), names(dao.searchPlatformUsers("9000")));
        assertEquals(Arrays.asList("Asha", "Aman"), names(dao.searchNonPlatformUsers("9000")));

        dao.updateStatus("FOLLOWING", "guid-ravi");
        ContactEntity ravi = dao.getById(ids.get(1)).get(0);
        assertEquals("FOLLOWING", ravi.getSocialConnectionStatus());
        assertNull(ravi.getLoyaltyLevel());

        dao.deleteAll();
        assertEquals(0, dao.getAll().size());
        // The app's instance stays open: the app never closes it, and later work reuses it.
        return null;
    }

    @Test
    public void migratesAVersionOneFileToVersionThree() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("contacts_migration_db");
        // openOrCreateDatabase needs the databases directory to exist already.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `contacts` (`contact_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `phone_number` TEXT, `profile_pic` TEXT, `dream11_user_id` INTEGER NOT NULL, `dream11_user_guid` TEXT, `dream11_user_team_name` TEXT, `dream11_user_name` TEXT, `dream11_profile_pic` TEXT, `is_following` INTEGER NOT NULL)");
        old.execSQL("INSERT INTO contacts (contact_name, phone_number, dream11_user_id, dream11_user_guid, is_following) VALUES ('Ravi', '1', 42, 'g1', 1), ('Asha', '2', 0, NULL, 0)");
        // Version 1 makes Room run both migrations when it opens the file.
        old.setVersion(1);
        old.close();

        ContactDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ContactDatabase.class, file.getName())
                .addMigrations(ContactDatabase.Companion.getMIGRATION_1_2(), ContactDatabase.Companion.getMIGRATION_2_3())
                .allowMainThreadQueries().build();
        List<ContactEntity> all = db.contactDao().getAll();
        // The first test shows getAll lists by name, so Asha (is_following 0) comes first and Ravi
        // (is_following 1) second.
        assertEquals("FOLLOW", all.get(0).getSocialConnectionStatus());
        assertEquals("FOLLOWING", all.get(1).getSocialConnectionStatus());
        db.close();
    }

    private static List<String> names(List<ContactEntity> contacts) {
        String[] names = new String[contacts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = contacts.get(i).getContactName();
        }
        return Arrays.asList(names);
    }
}
