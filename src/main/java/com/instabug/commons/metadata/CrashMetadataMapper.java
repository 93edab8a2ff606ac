/*
 * Turns stored ANR and crash records into CrashMetadata values holding a server token, error name,
 * incident type label, message and user attributes. Both paths parse the record's details JSON,
 * read its "error" object, map the incident type to a label, and convert the state's
 * user-attributes JSON into a string map. The ANR path always names the error "ANRError" and falls
 * back to a fixed not-responding message; the crash path reads name and message from the JSON.
 * Checked JSON exceptions escape both methods undeclared through rethrow.
 */
package com.instabug.commons.metadata;

import com.instabug.anr.model.AnrModel;
import com.instabug.commons.models.Incident;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.crash.models.CrashModel;
import com.instabug.library.model.State;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import runtime.MapsKt;
import runtime.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashMetadataMapper implements CrashMetadataProvider {
    /**
     * Parses the user-attributes JSON text into a map, drops entries whose value is null, then
     * turns each remaining value into text with String.valueOf. Returns null when the state has no
     * attributes or the conversion yields null; malformed JSON throws JSONException. Example:
     * {"age":30,"plan":"pro"} gives {age="30", plan="pro"}.
     */
    private final Map parseUserAttributes(State state) throws JSONException {
        Map<String, String> map;
        String userAttributes = state.getUserAttributes();
        if (userAttributes == null) {
            return null;
        }
        Map map2 = JsonExtKt.toMap(new JSONObject(userAttributes));
        if (map2 == null) {
            return null;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = map2.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getValue() != null) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Sized from the filtered count so filling the copy needs no resize.
        map = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
        Iterator it2 = linkedHashMap.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            map.put((String) entry2.getKey(), String.valueOf(entry2.getValue()));
        }
        return map;
    }

    /**
     * optString returns an empty string rather than null when the key is missing, so these three
     * extractors never yield null.
     */
    private final String extractException(JSONObject jSONObject) {
        return jSONObject.optString("exception");
    }

    private final String extractMessage(JSONObject jSONObject) {
        return jSONObject.optString("message");
    }

    private final String extractName(JSONObject jSONObject) {
        return jSONObject.optString("name");
    }

    /**
     * Returns null when "error" is missing or is not a JSON object.
     */
    private final JSONObject extractError(JSONObject jSONObject) {
        return jSONObject.optJSONObject("error");
    }

    /**
     * Only non-fatal and fatal crashes get display labels; every other type, such as ANR, falls
     * back to its enum constant name.
     */
    private final String toTypeLabel(Incident.Type type) {
        switch (type) {
            case NonFatalCrash:
                return "Non-Fatal";
            case FatalCrash:
                return "Crash";
            default:
                return type.name();
        }
    }

    @Override
    public CrashMetadata toCrashMetadata(AnrModel anrModel) {
        try {
            Intrinsics.checkNotNullParameter(anrModel, "anr");
            // The variable first holds the whole details JSON text and is then replaced by the
            // error's exception string.
            String exception = anrModel.getDetailsJson();
            Map userAttributes = null;
            if (!(exception == null)) {
                JSONObject extractError = extractError(new JSONObject(exception));
                exception = extractError == null ? null : extractException(extractError);
            }
            // A missing error object, a missing key (empty string from optString) or
            // whitespace-only text all become null here, so the next check substitutes the fixed
            // message.
            if (exception == null || StringsKt.isBlank((CharSequence) exception)) {
                exception = null;
            }
            if (exception == null) {
                exception = "Application Not Responding for at least 5000 ms.";
            }
            String temporaryServerToken = anrModel.getTemporaryServerToken();
            // The ANR token must be non-null; a null token throws here.
            Intrinsics.checkNotNullExpressionValue(temporaryServerToken, "temporaryServerToken");
            Incident.Type type = anrModel.getType();
            Intrinsics.checkNotNullExpressionValue(type, "type");
            String typeLabel = toTypeLabel(type);
            State state = anrModel.getState();
            // Without a state, user attributes stay null.
            if (state != null) {
                Intrinsics.checkNotNullExpressionValue(state, "state");
                userAttributes = parseUserAttributes(state);
            }
            return new CrashMetadata(temporaryServerToken, "ANRError", typeLabel, exception, userAttributes);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public CrashMetadata toCrashMetadata(CrashModel crashModel) {
        try {
            Intrinsics.checkNotNullParameter(crashModel, "crash");
            // String.valueOf turns a null token into the text "null" instead of failing, unlike
            // the ANR path.
            String temporaryServerToken = String.valueOf(crashModel.getTemporaryServerToken());
            String details = crashModel.getDetailsJson();
            JSONObject extractError = details == null ? null : extractError(new JSONObject(details));
            // With no details or no error object, message stays null while name falls back to the
            // empty string below.
            String extractMessage = extractError == null ? null : extractMessage(extractError);
            String extractName = extractError == null ? null : extractName(extractError);
            if (extractName == null) {
                extractName = "";
            }
            Incident.Type type = crashModel.getType();
            Intrinsics.checkNotNullExpressionValue(type, "type");
            String typeLabel = toTypeLabel(type);
            State state = crashModel.getState();
            Map parseUserAttributes = state == null ? null : parseUserAttributes(state);
            return new CrashMetadata(temporaryServerToken, extractName, typeLabel, extractMessage, parseUserAttributes);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
