// Stand-in for the GIPHY core SDK's Media (com.giphy.sdk:core), which no registry here serves: one GIF
// or sticker (its id, kind and renditions), which the views that show it hand on.
package com.giphy.sdk.core.models;

import com.giphy.sdk.core.models.enums.MediaType;

public class Media {
    private final String id;
    private final MediaType type;
    private final Images images;

    public Media() {
        this("", MediaType.gif, new Images(null));
    }

    public Media(String id, MediaType type, Images images) {
        this.id = id;
        this.type = type;
        this.images = images;
    }

    public String getId() {
        return id;
    }

    public MediaType getType() {
        return type;
    }

    public Images getImages() {
        return images;
    }
}
