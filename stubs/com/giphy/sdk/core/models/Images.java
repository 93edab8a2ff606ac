// Stand-in for the GIPHY core SDK's Images (not served): the renditions of a media; the chat sends the original.
package com.giphy.sdk.core.models;

public class Images {
    private final Image original;

    public Images(Image original) {
        this.original = original;
    }

    public Image getOriginal() {
        return original;
    }
}
