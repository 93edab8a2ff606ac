// Stand-in for the Storyly SDK's colour presets (config.styling.a), which no registry here serves:
// each preset is the opaque colour that its name gives.
package com.fentavio.storyly.config.styling;

public enum a {
    COLOR_AD27FF(0xFFAD27FF);

    private final int color;

    a(int color) {
        this.color = color;
    }

    public final int a() {
        return color;
    }
}
