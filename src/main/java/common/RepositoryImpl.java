/*
 * Keeps the HTTP client, the device and the database it is built with in final fields, and
 * declares no methods of its own.
 */
package common;

public class RepositoryImpl implements Repository {
    private final HttpClient httpClient;
    private final Device device;
    private final Database database;

    public RepositoryImpl(HttpClient httpClient, Device device, Database database) {
        this.httpClient = httpClient;
        this.device = device;
        this.database = database;
    }
}
