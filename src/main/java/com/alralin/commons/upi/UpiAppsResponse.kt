/*
 * The installed UPI apps that were found, as an ArrayList of UpiApp.
 */
package com.alralin.commons.upi

data class UpiAppsResponse(val upiApps: ArrayList<UpiApp>)
