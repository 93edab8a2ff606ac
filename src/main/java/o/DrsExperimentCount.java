/*
 * Builds the property map for a "DrsExperimentCount" event from four wrapped values, and gives the
 * object value semantics over them. getProperties reads each wrapper when it is called, so the map
 * reflects the wrappers' values at that moment. equals, hashCode and toString cover the same four
 * fields, and triggerType is the only one allowed to be null.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DrsExperimentCount implements DifferentialInterpolator {
    private final ExperimentsCount experimentsCount;
    private final ExperimentsPath experimentsJsonPath;
    private final TypedValues$TriggerType$_CC triggerType;
    private final CodePushFlag codePushEnabled;

    /**
     * Three arguments are checked for null, but the trigger type is not, because a null one only
     * drops its key from the property map.
     */
    public DrsExperimentCount(ExperimentsCount _experimentsCount, ExperimentsPath _experimentsJsonPath, TypedValues$TriggerType$_CC _isApiPathServedFromCodePush, CodePushFlag _isCodepushEnabled) {
        ObjectHelper.requireNonNull(_experimentsCount, "_experimentsCount");
        ObjectHelper.requireNonNull(_experimentsJsonPath, "_experimentsJsonPath");
        ObjectHelper.requireNonNull(_isCodepushEnabled, "_isCodepushEnabled");
        this.experimentsCount = _experimentsCount;
        this.experimentsJsonPath = _experimentsJsonPath;
        this.triggerType = _isApiPathServedFromCodePush;
        this.codePushEnabled = _isCodepushEnabled;
    }

    /**
     * Mask-taking overload: when bit 4 of i is set, the passed trigger type is replaced by null
     * whatever it was. For example, i = 4 or 7 gives a null triggerType, while i = 0 or 3 keeps
     * the argument.
     */
    public DrsExperimentCount(ExperimentsCount _experimentsCount, ExperimentsPath _experimentsJsonPath, TypedValues$TriggerType$_CC _isApiPathServedFromCodePush, CodePushFlag _isCodepushEnabled, int i) {
        this(_experimentsCount, _experimentsJsonPath, (i & 4) != 0 ? null : _isApiPathServedFromCodePush, _isCodepushEnabled);
    }

    @Override
    public Map<String, Object> getProperties() {
        // This is a HashMap, so key iteration order does not follow insertion order despite the
        // variable name.
        Map<String, Object> linkedHashMap = new HashMap<>();
        linkedHashMap.put("eventName", "DrsExperimentCount");
        linkedHashMap.put("experimentsCount", this.experimentsCount.getCount());
        linkedHashMap.put("experimentsJsonPath", this.experimentsJsonPath.value());
        // The isApiPathServedFromCodePush key is present only when a trigger type was supplied, so
        // readers of the map must treat it as optional.
        if (this.triggerType != null) {
            linkedHashMap.put("isApiPathServedFromCodePush", this.triggerType.value());
        }
        linkedHashMap.put("isCodepushEnabled", this.codePushEnabled.isEnabled());
        return linkedHashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrsExperimentCount)) {
            return false;
        }
        DrsExperimentCount drsExperimentCount = (DrsExperimentCount) obj;
        if (!Intrinsics.areEqual((Object) this.experimentsCount, (Object) drsExperimentCount.experimentsCount)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.experimentsJsonPath, (Object) drsExperimentCount.experimentsJsonPath)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.triggerType, (Object) drsExperimentCount.triggerType)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.codePushEnabled, (Object) drsExperimentCount.codePushEnabled)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with a multiplier of 31 in field order. A null triggerType
        // contributes 0, which matches equals, where Intrinsics.areEqual treats two nulls as
        // equal.
        int hashCode = ((this.experimentsCount.hashCode() * 31) + this.experimentsJsonPath.hashCode()) * 31;
        TypedValues$TriggerType$_CC servedFromCodePush = this.triggerType;
        return ((hashCode + (servedFromCodePush == null ? 0 : servedFromCodePush.hashCode())) * 31) + this.codePushEnabled.hashCode();
    }

    @Override
    public String toString() {
        return "DrsExperimentCount(_experimentsCount=" + this.experimentsCount + ", _experimentsJsonPath=" + this.experimentsJsonPath + ", _isApiPathServedFromCodePush=" + this.triggerType + ", _isCodepushEnabled=" + this.codePushEnabled + ')';
    }
}
