/*
 * Derives campaign attribution fields for a request from the event provider's attribution data.
 * The constructor reads that data once and fills the UTM fields. getUtmParamsBuilder later wraps
 * those stored fields, plus medium and ad group read fresh, into a UTMParamsRequest.
 * getAppInfoBuilder adds the login flag to the parent's app info.
 */
package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import common.Device as DeviceInfo
import common.OptionalInput

open class BaseCampaignRequest @JvmOverloads constructor(
    device: DeviceInfo,
    val eventsData: IEventDataProvider,
    val fromLogin: Boolean = false
) : BaseDeviceRequest(
    device,
    eventsData
) {

  private var utmCampaign: String? = null
  private var utmContent: String? = null
  private var utmSource: String? = null
  private var utmRetarget: String? = null
  /**
   * These fields are only assigned in init. The two retarget fields stay null unless the campaign
   * is tracked and fromLogin is true.
   */
  private var utmRetargetContent: String? = null

  init {
    // When the campaign is untracked, the source, content and campaign fields all become "Organic"
    // and both retarget fields remain null.
    if (eventsData.appsFlyerData.isCampaignTracked()) {
      utmCampaign = eventsData.appsFlyerData.getCampaign()
      utmContent = eventsData.appsFlyerData.getContent()
      utmSource = eventsData.appsFlyerData.getSource()

      // A login request also reports the campaign as a retargeting source
      if (fromLogin) {
        utmRetarget = utmCampaign
        utmRetargetContent = utmContent
      }
    } else {
      // No attribution data: the install is treated as organic
      utmCampaign = ORGANIC_VALUE
      utmContent = ORGANIC_VALUE
      utmSource = ORGANIC_VALUE
    }
  }

  /**
   * Medium and ad group are not cached: they are read from appsFlyerData on each call and are
   * never replaced with "Organic".
   */
  open fun getUtmParamsBuilder(): UTMParamsRequest {
    return UTMParamsRequest(
        utmSource = OptionalInput.Companion.valueOf(
            utmSource
        ),
        utmMedium = OptionalInput.Companion.valueOf(
            eventsData.appsFlyerData.getMedium()
        ),
        utmAdGroup = OptionalInput.Companion.valueOf(
            eventsData.appsFlyerData.getAdGroup()
        ),
        utmContent = OptionalInput.Companion.valueOf(
            utmContent
        ),
        utmCampaign = OptionalInput.Companion.valueOf(
            utmCampaign
        ),
        utmRetarget = OptionalInput.Companion.valueOf(
            utmRetarget
        ),
        utmRetargetContent = OptionalInput.Companion.valueOf(
            utmRetargetContent
        )
    )
  }

  /**
   * Keeps the parent's AppInfoRequest and only changes isUserWouldLike, which is set to fromLogin.
   */
  override fun getAppInfoBuilder(): AppInfoRequest {
    return super.getAppInfoBuilder().copy(
        isUserWouldLike = OptionalInput.Companion.valueOf(
            fromLogin
        )
    )
  }

  companion object {

    const val ORGANIC_VALUE = "Organic"
  }
}
