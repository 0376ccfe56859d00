package com.instabug.commons.session

import com.instabug.commons.models.Incident

/**
 * Ties the incidents of each kind to the sessions they happened in (SessionIncident): a pending
 * link while a session runs, then the incident found, or none.
 */
class SessionLinker {
    private val links = mutableListOf<SessionIncident>()

    /** Links the session to the incident of this kind (none: [incidentId] null), replacing a pending link. */
    @Synchronized
    fun link(sessionId: String, incidentId: String?, type: Incident.Type) {
        links.removeAll { it.sessionId == sessionId && it.incidentType == type }
        links.add(SessionIncident(sessionId, incidentId, type, VALIDATED, links.size.toLong()))
    }

    /** Marks that the running session may yet have an incident of this kind. */
    @Synchronized
    fun linkPending(sessionId: String, type: Incident.Type) {
        if (links.none { it.sessionId == sessionId && it.incidentType == type }) {
            links.add(SessionIncident(sessionId, null, type, PENDING, links.size.toLong()))
        }
    }

    private companion object {
        const val PENDING = 0
        const val VALIDATED = 1
    }
}
