package com.app.dream11.react

import com.app.dream11.core.service.graphql.api.FetchUserLangQuery

/**
 * Fallback handler that returns empty [FetchUserLangQuery.Data] on error.
 */
object FetchDrsFallback : (Throwable) -> FetchUserLangQuery.Data {
    /**
     * Any error maps to Data(null), and the throwable is dropped, never rethrown.
     */
    override fun invoke(it: Throwable): FetchUserLangQuery.Data = FetchUserLangQuery.Data(null)
}
