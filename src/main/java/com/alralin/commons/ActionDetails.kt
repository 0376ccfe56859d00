package com.alralin.commons

/**
 * ActionDetails - Holds the image, header, messages, description pointers and an optional info link
 *     Variables:
 *   val imageUrl: String?
 *   val headerText: String?
 *   val longMessages: ArrayList<String>?
 *   val descriptionPointers: ArrayList<String>?
 *   val infoLink: String?
 *   val infoLinkText: String?
 */

data class ActionDetails(
  val imageUrl: String?,
  val headerText: String?,
  val longMessages: ArrayList<String>?,
  val descriptionPointers: ArrayList<String>?,
  val infoLink: String?,
  val infoLinkText: String?
)
