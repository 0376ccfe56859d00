/*
 * A singleton callback that accepts a Boolean and does nothing with it.
 */
package com.app.dream11.chat.presenters

internal object ChannelInvitationAcceptedHandler : (Boolean) -> Unit {
  override fun invoke(p1: Boolean) {}
}
