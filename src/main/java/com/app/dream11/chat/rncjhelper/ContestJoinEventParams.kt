/*
 * Carries contest-join event attributes as immutable values, compared and copied field by field.
 */
package com.app.dream11.chat.rncjhelper

data class ContestJoinEventParams(
  val source: String,
  val flow: String,
  val channelUrl: String,
  val contestPage: String,
  val joinedViaInvite: Boolean,
  val srcScreen: String,
  val previousScreenName: String,
)
