package com.app.dream11.core.service.graphql.api.fragment

import o.onStateChanged
import o.updateHoveredVirtualView

/**
 * Reading a player type happens only in GPlayerType.invoke; this object only delegates to it.
 */
internal object PlayerTypeMapper : updateHoveredVirtualView<onStateChanged, GPlayerType> {
  override fun invoke(reader: onStateChanged): GPlayerType = GPlayerType.invoke(reader)
}
