/*
 * Converts lists of session incidents into per-session IBGSessionData payloads under the key "cd".
 * Incidents are grouped by session id, then within each session by incident type; each type is
 * mapped to a short key, and the incident ids are written as JSON arrays. Types with no non-null
 * ids are left out of the JSON. mergeLinkedSessions then adds an empty payload for every session
 * in a full list that has no linked incidents.
 */
package com.instabug.commons.session;

import com.instabug.commons.models.Incident;
import com.instabug.library.model.v3Session.IBGSessionData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SessionIncidentGrouper {
    /**
     * Gives each incident type a short JSON key, for example FatalCrash to "f" and NonFatalCrash
     * to "nf"; any unlisted type throws NoWhenBranchMatchedException.
     */
    private static final String typeToKey(Incident.Type type) {
        switch (type) {
            case BG_ANR:
                return "bg_anr";
            case Termination:
                return "ats";
            case FatalHang:
                return "fh";
            case FatalCrash:
                return "f";
            case NonFatalCrash:
                return "nf";
            case ANR:
                return "anr";
            case NDKCrash:
                return "ndkc";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Replaces each key's incident list with the list of its non-null incident ids, keeping key
     * order; a key whose incidents all lack ids maps to an empty list.
     */
    private static final Map toIncidentIdMap(Map map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            Iterable<SessionIncident> iterable = (Iterable) entry.getValue();
            ArrayList arrayList = new ArrayList();
            for (SessionIncident sessionIncident : iterable) {
                String incidentId = sessionIncident.getIncidentId();
                if (!(incidentId == null)) {
                    arrayList.add(incidentId);
                }
            }
            linkedHashMap.put(key, arrayList);
        }
        return linkedHashMap;
    }

    private static final IBGSessionData toSessionData(Map map) throws JSONException {
        return new IBGSessionData("cd", toJson(map));
    }

    /**
     * The result keeps first-seen session order. Example: incidents (s1, FatalCrash, a), (s1, ANR,
     * b), (s2, FatalCrash, null) give s1 mapped to {"f":["a"],"anr":["b"]} and s2 mapped to {},
     * because s2's only id is null and its empty list is dropped.
     */
    public static final Map toSessionDataByKey(List<SessionIncident> list) throws JSONException {
        Intrinsics.checkNotNullParameter(list, "incidents");
        Map<String, List<SessionIncident>> groupBySessionId = groupBySessionId(list);
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(groupBySessionId.size()));
        Iterator it = groupBySessionId.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            linkedHashMap.put(entry.getKey(), toSessionData((List) entry.getValue()));
        }
        return linkedHashMap;
    }

    /**
     * The LinkedHashMap keeps sessions in the order their first incident appears; an empty input
     * gives an empty map.
     */
    public static final Map groupBySessionId(List<SessionIncident> list) {
        Intrinsics.checkNotNullParameter(list, "incidents");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (SessionIncident sessionIncident : list) {
            String sessionId = sessionIncident.getSessionId();
            List list2 = (List) linkedHashMap.get(sessionId);
            if (list2 == null) {
                list2 = new ArrayList();
                linkedHashMap.put(sessionId, list2);
            }
            list2.add(sessionIncident);
        }
        return linkedHashMap;
    }

    public static final Map mergeLinkedSessions(Map map, List<String> list) {
        Intrinsics.checkNotNullParameter(map, "linkedSessions");
        Intrinsics.checkNotNullParameter(list, "fullSessions");
        // Sessions already present in linkedSessions are removed, so the two maps share no keys;
        // duplicates in fullSessions collapse into one entry.
        Iterable unlinkedSessions = CollectionsKt.minus((Iterable) list, (Iterable) map.keySet());
        LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(unlinkedSessions, 10)), 16));
        for (Object obj : unlinkedSessions) {
            linkedHashMap.put(obj, new IBGSessionData("cd", new JSONObject()));
        }
        // The merged map lists unlinked sessions first, each with an empty "cd" payload, followed
        // by the linked sessions with their own payloads.
        return MapsKt.plus(linkedHashMap, map);
    }

    /**
     * Builds one session's payload by grouping its incidents by type, reducing each group to ids,
     * then serializing.
     */
    public static final IBGSessionData toSessionData(List<SessionIncident> list) throws JSONException {
        Intrinsics.checkNotNullParameter(list, "incidents");
        return toSessionData(toIncidentIdMap(groupByType(list)));
    }

    private static final JSONObject toJson(Map map) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            List list = (List) entry.getValue();
            // Empty id lists are skipped, so a type never appears with an empty array.
            if (list.isEmpty()) {
                list = null;
            }
            if (!(list == null)) {
                jSONObject.put((String) entry.getKey(), new JSONArray(list));
            }
        }
        return jSONObject;
    }

    /**
     * Groups by type in first-seen order, then re-keys each group by its short key; every type
     * maps to a distinct key, so no groups merge.
     */
    private static final Map groupByType(List<SessionIncident> list) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (SessionIncident sessionIncident : list) {
            Incident.Type incidentType = sessionIncident.getIncidentType();
            List list2 = (List) linkedHashMap.get(incidentType);
            if (list2 == null) {
                list2 = new ArrayList();
                linkedHashMap.put(incidentType, list2);
            }
            list2.add(sessionIncident);
        }
        Map hashMap = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            hashMap.put(typeToKey((Incident.Type) entry.getKey()), entry.getValue());
        }
        return hashMap;
    }
}
