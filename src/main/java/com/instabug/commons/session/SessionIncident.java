/*
 * Immutable record linking an incident to the session it occurred in, with its type, a validation
 * status and a numeric id. The second constructor fills defaults chosen by a bitmask, and
 * isValidated treats any positive status as validated. equals and hashCode cover all five fields,
 * so two records differ if any field differs, including the id.
 */
package com.instabug.commons.session;

import com.instabug.commons.models.Incident;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionIncident {
    private final String sessionId;
    private final String incidentId;
    private final Incident.Type incidentType;
    private final int validationStatus;
    /**
     * When defaulted through the mask constructor, the id is the creation time in milliseconds.
     */
    private final long id;

    public SessionIncident(String sessionId, String incidentId, Incident.Type incidentType, int validationStatus, long id) {
        // sessionId and incidentType must be non-null; incidentId may be null.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(incidentType, "incidentType");
        this.sessionId = sessionId;
        this.incidentId = incidentId;
        this.incidentType = incidentType;
        this.validationStatus = validationStatus;
        this.id = id;
    }

    // Bits of the mask select defaults: 8 for validationStatus, 16 for id.
    public SessionIncident(String sessionId, String incidentId, Incident.Type incidentType, int validationStatus, long id, int mask, DefaultConstructorMarker marker) {
        // Example: mask 24 sets both bits, giving status 0 and the current time as id; mask 8
        // keeps the given id and resets only the status. Other bits have no effect.
        this(sessionId, incidentId, incidentType, (mask & 8) != 0 ? 0 : validationStatus, (mask & 16) != 0 ? System.currentTimeMillis() : id);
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
     * Status 0, the default, and negative values count as not validated.
     */
    public final boolean isValidated() {
        return this.validationStatus > 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionIncident)) {
            return false;
        }
        SessionIncident sessionIncident = (SessionIncident) obj;
        if (!Intrinsics.areEqual(this.sessionId, sessionIncident.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.incidentId, sessionIncident.incidentId)) {
            return false;
        }
        return this.incidentType == sessionIncident.incidentType && this.validationStatus == sessionIncident.validationStatus && this.id == sessionIncident.id;
    }

    public int hashCode() {
        // Combines all fields with the 31 multiplier; a null incidentId contributes 0, consistent
        // with equals treating two null ids as equal.
        int hashCode = this.sessionId.hashCode() * 31;
        String str = this.incidentId;
        return ((((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.incidentType.hashCode()) * 31) + this.validationStatus) * 31) + Long.hashCode(this.id);
    }

    public String toString() {
        return "SessionIncident(sessionId=" + this.sessionId + ", incidentId=" + this.incidentId + ", incidentType=" + this.incidentType + ", validationStatus=" + this.validationStatus + ", id=" + this.id + ')';
    }
}
