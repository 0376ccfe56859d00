package com.instabug.apm.networkinterception.sanitization

import android.net.Uri
import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.diagnostics.IBGDiagnostics

class UrlSanitizer(
    private val instabugDomains: Set<String>,
    private val sanitizationQueries: Set<String>
) : Sanitizer<APMNetworkLog> {

    /**
     * The host is compared case-insensitively. A uri with no host never matches a domain.
     */
    private fun isInstabugDomain(uri: Uri): Boolean {
        return instabugDomains.any { uri.host.equals(it, ignoreCase = true) }
    }

    // Rebuilds the uri without the query parameters whose names are in the sanitization queries (case-insensitive)
    private fun filterQueryParameters(uri: Uri): Uri {
        // Every query parameter is dropped first, and only the allowed ones are added back. Path
        // and fragment stay as they are.
        val sanitizedUri = uri.buildUpon().clearQuery()
        // Both sides are lowercased, so the keyword "Token" also removes "token" and "TOKEN".
        val sanitizable = sanitizationQueries.map { it.lowercase() }
        uri.queryParameterNames.asSequence().filterNot {
            sanitizable.contains(it.lowercase())
        }.forEach {
            // getQueryParameter returns only the first value, so a repeated parameter is kept
            // once.
            sanitizedUri.appendQueryParameter(it, uri.getQueryParameter(it))
        }
        return sanitizedUri.build()
    }

    // If the URL belongs to an Instabug domain, replaces it with the sanitized URL
    fun sanitizeLog(log: APMNetworkLog): APMNetworkLog = try {
        // A null url leaves the log unchanged. Only Instabug-domain urls are rewritten.
        val uri = log.url?.let { Uri.parse(it) }
        if (uri != null) {
            if (isInstabugDomain(uri)) {
                log.url = filterQueryParameters(uri).toString()
            }
        }
        log
    } catch (e: Exception) {
        IBGDiagnostics.reportNonFatal(
            e,
            "failed to parse string to uri: " + log.url
        )
        log // Return the log as is
    }

    override fun sanitize(input: APMNetworkLog): APMNetworkLog {
        return sanitizeLog(input)
    }
}
