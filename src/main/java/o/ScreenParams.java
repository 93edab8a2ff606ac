/*
 * Builds navigation parameters that name leagueActivity as both source and previous screen and
 * pass along the caller's callbackKey taken from a FlowState.
 */
package o;

import com.app.dream11.model.FlowState;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenParams {
    public static final Factory FACTORY = new Factory((byte) 0);

    public static final class Factory {
        private Factory() {
        }

        public Factory(byte b) {
            this();
        }

        public static Map<String, Serializable> buildParams(FlowState flowState) {
            Intrinsics.checkNotNullParameter(flowState, "flowState");
            // A new HashMap is returned on each call, so callers may add entries.
            Map<String, Serializable> params = new HashMap<>();
            params.put("sourceScreen", "leagueActivity");
            params.put("previousScreenName", "leagueActivity");
            params.put("callbackKey", flowState.getString("callbackKey"));
            return params;
        }
    }
}
