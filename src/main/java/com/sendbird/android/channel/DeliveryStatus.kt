/*
 * Pairs a member with a timestamp; equality compares both fields.
 */
package com.sendbird.android.channel

import com.sendbird.android.user.Member

internal data class DeliveryStatus(val member: Member, val timestamp: Long)
