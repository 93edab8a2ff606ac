/*
 * Two constants only; NONE means no filter, not no contacts.
 */
package com.app.dream11.social.contactsync.features;

/** Which contacts the contact sync shows: all (NONE), or those not yet on the app. */
public enum ContactsType {
    NONE,
    NON_DREAM11_CONTACTS
}
