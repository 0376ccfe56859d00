// Stand-in for @react-native-community/netinfo's connection types (an npm package with Android
// sources, which no Maven registry serves): the kinds of network JS is told of, by the label it reads.
package com.reactnativecommunity.netinfo.types;

public enum ConnectionType {
    BLUETOOTH("bluetooth"),
    CELLULAR("cellular"),
    ETHERNET("ethernet"),
    NONE("none"),
    UNKNOWN("unknown"),
    WIFI("wifi"),
    WIMAX("wimax"),
    VPN("vpn"),
    OTHER("other");

    public final String label;

    ConnectionType(String label) {
        this.label = label;
    }
}
