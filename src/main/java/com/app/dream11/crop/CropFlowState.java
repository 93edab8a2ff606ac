/*
 * Builds the flow state for the crop-image step and stores its image path, cancel flag and source
 * as extras under the three key constants. The mask constructor swaps chosen arguments for
 * defaults before delegating to the three-argument constructor, and the no-argument constructor
 * uses it to default all three.
 */
package com.app.dream11.crop;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CropFlowState extends FlowState {
    public static final String IMAGE_PATH = "image_path";
    public static final String IS_CANCEL = "cancel";
    public static final String SOURCE = "source";

    public static final Companion Companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    // Each set bit of mask makes the matching argument fall back to its default value.
    public CropFlowState(String path, boolean cancel, String source, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so path and source become "" while the given cancel
        // value is kept.
        this((mask & 1) != 0 ? "" : path, (mask & 2) != 0 ? false : cancel, (mask & 4) != 0 ? "" : source);
    }

    public CropFlowState() {
        // Mask 7 sets all three bits, so the null arguments are replaced by "" and false before
        // the null checks run.
        this(null, false, null, 7, null);
    }

    public CropFlowState(String path, boolean cancel, String source) {
        super(FlowStates.CROP_IMAGE, null, 2, null);
        // Both checks throw if path or source is null, so only non-null strings are stored as
        // extras.
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(source, SOURCE);
        putExtra(IMAGE_PATH, (Serializable) path);
        // The flag is boxed to a Boolean so it can be stored as a Serializable extra.
        putExtra(IS_CANCEL, (Serializable) Boolean.valueOf(cancel));
        putExtra(SOURCE, (Serializable) source);
    }
}
