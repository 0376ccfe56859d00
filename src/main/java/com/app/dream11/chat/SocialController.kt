/*
 * Exposes social chat settings. The social feature is fetched from FeatureManager once, on first
 * use, and each property reads from it again on every access.
 */
package com.app.dream11.chat

import o.FeatureManager
import app.SocialChatViewModel
import app.getGiphyConfigKey

class SocialController {

  val socialFeature: SocialChatViewModel by lazy {
    FeatureManager.getInstance().getSocialFeature()
  }

  /**
   * @return giphy config key
   */
  val giphyConfigKey: String
    get() = socialFeature.getGiphyConfigKey()

  val chatBackgroundImage: String
    get() = socialFeature.getChatBackgroundImage()
}
