// Stand-in for the GIPHY core SDK's Media (com.giphy.sdk:core), which no registry here serves: one GIF
// or sticker, which the views that show it hand on.
package com.giphy.sdk.core.models;

public class Media {
}
