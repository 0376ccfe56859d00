/*
 * Function1 wrapper that lets NetworkInfoFragment.invoke be passed as a reading lambda; this
 * fragment is top-level, not nested in ContestItem.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object NetworkInfoFragmentReader : Function1<ResponseReader, NetworkInfoFragment> {
  override fun invoke(reader: ResponseReader): NetworkInfoFragment =
      NetworkInfoFragment.invoke(reader)
}
