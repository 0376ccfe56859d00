package com.app.dream11.social.contactsync.features;

/**
 * Which contacts the contact sync screen lists: all (NONE), or those not on the app yet.
 */
public enum ContactsType {
    NONE,
    NON_DREAM11_CONTACTS
}
