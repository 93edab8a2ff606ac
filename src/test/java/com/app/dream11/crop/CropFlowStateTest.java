/*
 * Checks that the crop flow state reports the CROP_IMAGE flow and stores its constructor arguments
 * as extras under its own keys. It also checks that the no-argument form leaves the path and
 * source as empty strings and cancel as false.
 */
package com.app.dream11.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.dream11.utils.FlowStates;

import org.junit.Test;

public class CropFlowStateTest {

    @Test
    public void carriesTheImageToCropAsExtras() {
        // The arguments are the path, the cancel flag and the source, in that order; the true is
        // read back under IS_CANCEL.
        CropFlowState state = new CropFlowState("/cache/a.jpg", true, "chat");

        assertEquals(FlowStates.CROP_IMAGE, state.getFlowState());
        assertEquals("/cache/a.jpg", state.getString(CropFlowState.IMAGE_PATH));
        assertTrue(state.getBoolean(CropFlowState.IS_CANCEL));
        assertEquals("chat", state.getString(CropFlowState.SOURCE));
    }

    @Test
    public void defaultsToNoImageAndNoCancel() {
        CropFlowState state = new CropFlowState();

        assertEquals("", state.getString(CropFlowState.IMAGE_PATH));
        assertFalse(state.getBoolean(CropFlowState.IS_CANCEL));
        assertEquals("", state.getString(CropFlowState.SOURCE));
    }
}
