package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to TokenisationEnforcedConsentDetails.invoke and captures nothing, so one shared value
 * serves every call.
 */
val TokenisationEnforcedConsentDetailsReader: (ResponseReader) -> GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails = { reader ->
    GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails.invoke(reader)
}
