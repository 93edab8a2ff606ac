/*
 * Holds per-architecture split app info parsed by Gson from the JSON keys armv8, armv7 and x86,
 * with one field per key. A field stays null when its key is missing, and each setter replaces one
 * architecture's entry.
 */
package com.app.dream11.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class SplitApkConfig implements Serializable {
    /**
     * Parsing is bound to the annotation's lowercase key, not the field name. Renaming the field
     * keeps parsing intact, while changing the key value breaks it.
     */
    @SerializedName(value = "armv8")
    private ArchitectureSplitAppInfo armV8SplitInfo;

    @SerializedName(value = "armv7")
    private ArchitectureSplitAppInfo armV7SplitInfo;

    @SerializedName(value = "x86")
    private ArchitectureSplitAppInfo x86SplitInfo;

    public final ArchitectureSplitAppInfo getArmV8SplitInfo() {
        return this.armV8SplitInfo;
    }

    public final void setArmV8SplitInfo(ArchitectureSplitAppInfo architectureSplitAppInfo) {
        this.armV8SplitInfo = architectureSplitAppInfo;
    }

    public final ArchitectureSplitAppInfo getArmV7SplitInfo() {
        return this.armV7SplitInfo;
    }

    public final void setArmV7SplitInfo(ArchitectureSplitAppInfo architectureSplitAppInfo) {
        this.armV7SplitInfo = architectureSplitAppInfo;
    }

    public final ArchitectureSplitAppInfo getX86SplitInfo() {
        return this.x86SplitInfo;
    }

    public final void setX86SplitInfo(ArchitectureSplitAppInfo architectureSplitAppInfo) {
        this.x86SplitInfo = architectureSplitAppInfo;
    }
}
