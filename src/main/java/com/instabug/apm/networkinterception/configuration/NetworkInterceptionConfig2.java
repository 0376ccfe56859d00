/*
 * Holds a fixed set of two reserved key names, "application_token" and "uuid", returned by a
 * static getter.
 */
package com.instabug.apm.networkinterception.configuration;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class NetworkInterceptionConfig2 {

    private static final Set<String> reservedKeys = SetsKt.setOf(new String[]{"application_token", "uuid"});

    public static final Set<String> getReservedKeys(){
        return reservedKeys;
    }
}
