/*
 * Contract for four string accessors giving a title, subtitle, icon URL and other info.
 */
package com.alralin.commons.wallets;

public interface PayInstrumentItemDetails {

    String getTitle();

    String getSubtitle();

    String getIconUrl();

    String getOtherInfo();
}
