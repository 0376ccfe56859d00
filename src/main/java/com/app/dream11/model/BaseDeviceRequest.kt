package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import common.Device
import common.OptionalInput

/** What a request tells the server about the app on this device: its id and its attribution ids. */
open class BaseDeviceRequest(
    private val device: Device,
    private val eventData: IEventDataProvider
) {
  open fun getAppInfoBuilder(): AppInfoRequest {
    val attribution = eventData.appsFlyerData
    return AppInfoRequest(
        appId = OptionalInput.valueOf(device.context?.packageName),
        appsFlyerId = OptionalInput.valueOf(attribution?.appsFlyerId),
        appsFlyerChannelName = OptionalInput.valueOf(attribution?.appsFlyerChannelName)
    )
  }
}
