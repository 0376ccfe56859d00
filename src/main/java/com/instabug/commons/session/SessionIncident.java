/*
 * Holds one incident's link to a session: the session id, an optional incident id, the incident
 * type, a validation status and a numeric id. Instances are immutable value objects. Equality,
 * hashing and the text form all cover the same five fields. Any status above zero counts as
 * validated.
 */
package com.instabug.commons.session;

import com.instabug.commons.models.Incident;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionIncident {
    private final long id;
    private final String incidentId;
    private final Incident.Type incidentType;
    private final String sessionId;
    private final int validationStatus;

    /**
     * sessionId and incidentType are checked for null, but incidentId is not checked and may be
     * null; equals and hashCode both allow for a null incidentId.
     */
    public SessionIncident(String sessionId, String incidentId, Incident.Type incidentType, int validationStatus, long id) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(incidentType, "incidentType");
        this.sessionId = sessionId;
        this.incidentId = incidentId;
        this.incidentType = incidentType;
        this.validationStatus = validationStatus;
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }

    public final String getIncidentId() {
        return this.incidentId;
    }

    public final Incident.Type getIncidentType() {
        return this.incidentType;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final int getValidationStatus() {
        return this.validationStatus;
    }

    /**
     * Only a positive status counts as validated, so zero (the default the mask constructor
     * supplies) and any negative value do not.
     */
    public final boolean isValidated() {
        return this.validationStatus > 0;
    }

    // Default-arguments constructor: bit 8 defaults validationStatus to 0, bit 16 defaults id to the current time.
    public SessionIncident(String str, String str2, Incident.Type type, int i, long j, int i2, DefaultConstructorMarker marker) {
        // For example, a mask of 24 sets both bits, so the incident gets status 0 and an id equal
        // to the creation time in milliseconds, whatever i and j hold.
        this(str, str2, type, (i2 & 8) != 0 ? 0 : i, (i2 & 16) != 0 ? System.currentTimeMillis() : j);
    }

    /**
     * Compares the fields one by one and stops at the first difference; incidentId is compared in
     * a null-aware way.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionIncident)) {
            return false;
        }
        SessionIncident sessionIncident = (SessionIncident) other;
        if (!Intrinsics.areEqual((Object) this.sessionId, (Object) sessionIncident.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.incidentId, (Object) sessionIncident.incidentId)) {
            return false;
        }
        if (this.incidentType != sessionIncident.incidentType) {
            return false;
        }
        if (this.validationStatus != sessionIncident.validationStatus) {
            return false;
        }
        return this.id == sessionIncident.id;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step and using 0 for
     * a null incidentId, so objects that are equal also hash alike.
     */
    public int hashCode() {
        int result = this.sessionId.hashCode() * 31;
        String str = this.incidentId;
        return ((((((result + (str == null ? 0 : str.hashCode())) * 31) + this.incidentType.hashCode()) * 31) + Integer.hashCode(this.validationStatus)) * 31) + Long.hashCode(this.id);
    }

    public String toString() {
        return "SessionIncident(sessionId=" + this.sessionId + ", incidentId=" + this.incidentId + ", incidentType=" + this.incidentType + ", validationStatus=" + this.validationStatus + ", id=" + this.id + ')';
    }
}
