package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function form of NetworkInfoFragment.invoke, so it can be passed as a function value.
 */
internal object NetworkInfoFragmentReader : Function1<onStateChanged, NetworkInfoFragment> {
  override fun invoke(reader: onStateChanged): NetworkInfoFragment =
      NetworkInfoFragment.invoke(reader)
}
