/*
 * Keeps the device and HTTP client it is constructed with in final fields.
 */
package common;

public class Network {
    private final Device device;
    private final HttpClient httpClient;

    public Network(Device device, HttpClient httpClient) {
        this.device = device;
        this.httpClient = httpClient;
    }
}
