package o;

import java.util.List;

/** The contacts table's queries (see ContactDaoImpl for each one's SQL). */
public interface ContactDao {
    List<Long> insertAll(List<Contact> list);

    void updateConnectionStatus(String status, String userGuid);

    void deleteAll();

    List<Contact> getAll();

    List<Contact> getByIdRange(long startId, long endId);

    List<Contact> getById(long contactId);

    List<Contact> searchContacts(String searchText);

    List<Contact> searchRegisteredContacts(String searchText);

    List<Contact> searchUnregisteredContacts(String searchText);
}
