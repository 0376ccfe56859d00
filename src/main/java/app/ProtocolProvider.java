/*
 * Supplies a list of protocol name strings on request.
 */
package app;

import java.util.List;

public interface ProtocolProvider {
    List<String> protocols();
}
