/*
 * Builds a NetworkInfoFragment from a reader by calling NetworkInfoFragment.invoke, packaged as a
 * Function1 so it can be passed around as a value.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataNetworkInfoFragmentReader : Function1<ResponseReader, NetworkInfoFragment>
    {
  public override fun invoke(reader: ResponseReader): NetworkInfoFragment =
      NetworkInfoFragment.invoke(reader)
}
