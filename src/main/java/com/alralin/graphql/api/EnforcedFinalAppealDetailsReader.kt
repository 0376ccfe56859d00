/*
 * Wraps GetSavedCardDetailQuery.FinalAppealDetails.invoke as a function from a ResponseReader to
 * that type.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

val EnforcedFinalAppealDetailsReader: (ResponseReader) -> GetSavedCardDetailQuery.FinalAppealDetails = { reader ->
    GetSavedCardDetailQuery.FinalAppealDetails.invoke(reader)
}
