package o;

import java.util.List;

/**
 * The contacts table as ContactDatabase hands it out; ContactDao runs each call.
 */
public interface ContactStore {
    List<Long> insertAll(List<ContactEntity> contacts);

    void updateStatus(String status, String guid);

    void deleteAll();

    List<ContactEntity> getAll();

    List<ContactEntity> getRange(long startId, long endId);

    List<ContactEntity> getById(long id);

    List<ContactEntity> searchContacts(String query);

    List<ContactEntity> searchPlatformUsers(String query);

    List<ContactEntity> searchNonPlatformUsers(String query);
}
