package o;

import javax.inject.Provider;

/**
 * What o/isImportantConversation makes: it holds what it is made with, the name's provider unasked.
 */
public final class ensureJobId {
    final setLightColor first;
    final setLightColor second;
    final serviceStartReceived service;
    final setGroup group;
    final Provider<String> name;

    public ensureJobId(setLightColor first, setLightColor second, serviceStartReceived service, setGroup group, Provider<String> name) {
        this.first = first;
        this.second = second;
        this.service = service;
        this.group = group;
        this.name = name;
    }
}
