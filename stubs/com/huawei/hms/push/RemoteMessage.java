// Stand-in for Huawei Mobile Services' RemoteMessage (com.huawei.hms.push), which no registry here
// serves: a push message with its data as key-value pairs.
package com.huawei.hms.push;

import java.util.Collections;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> dataOfMap;

    public RemoteMessage(Map<String, String> dataOfMap) {
        this.dataOfMap = dataOfMap;
    }

    public Map<String, String> getDataOfMap() {
        return Collections.unmodifiableMap(dataOfMap);
    }
}
