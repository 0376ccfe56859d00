package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseReader

/**
 * Returns a standalone NetworkInfoFragment, which NetworkInfoFragment.invoke reads.
 */
internal object MatchDataNetworkInfoFragmentReader : Function1<ResponseReader, NetworkInfoFragment>
    {
  public override fun invoke(reader: ResponseReader): NetworkInfoFragment =
      NetworkInfoFragment.invoke(reader)
}
