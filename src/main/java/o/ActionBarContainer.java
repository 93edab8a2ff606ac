/*
 * Immutable value pairing a storylyId string with an onInitializeAccessibilityEvent config. The
 * main constructor rejects null for either one, and equals, hashCode and toString all go by both
 * fields. The mask constructor only decides which config to hand to the main one.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ActionBarContainer {
    private final String storylyId;
    private final onInitializeAccessibilityEvent config;

    public ActionBarContainer(String storylyId, onInitializeAccessibilityEvent config) {
        Intrinsics.checkNotNullParameter((Object) storylyId, "storylyId");
        Intrinsics.checkNotNullParameter(config, "config");
        this.storylyId = storylyId;
        this.config = config;
    }

    public final String getStorylyId() {
        return this.storylyId;
    }

    public final onInitializeAccessibilityEvent getConfig() {
        return this.config;
    }

    // Bit 2 of the mask selects a default config instead of the given one.
    public ActionBarContainer(String storylyId, onInitializeAccessibilityEvent config, int mask) {
        // With mask 2 or 3 the config argument is discarded, so it may even be null. With mask 0
        // or 1 it goes through unchanged and the null check applies to it.
        this(storylyId, (mask & 2) != 0 ? new onInitializeAccessibilityEvent.values().Instrument() : config);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionBarContainer)) {
            return false;
        }
        ActionBarContainer actionBarContainer = (ActionBarContainer) other;
        return Intrinsics.areEqual((Object) this.storylyId, (Object) actionBarContainer.storylyId) && Intrinsics.areEqual(this.config, actionBarContainer.config);
    }

    public final int hashCode() {
        // Standard 31-multiplier combine: a storylyId hash of 10 and a config hash of 3 give 10 *
        // 31 + 3 = 313.
        return (this.storylyId.hashCode() * 31) + this.config.hashCode();
    }

    public final String toString() {
        return "StorylyInit(storylyId=" + this.storylyId + ", config=" + this.config + ')';
    }
}
