/*
 * Immutable value holding a single link text color as an int, and it compares, hashes and prints
 * by that color alone. The nested Builder starts from a preset color and builds an instance from
 * it.
 */
package app;

public final class LinkCtaStyling
{
    private final int linkTextColor;
    
    public LinkCtaStyling(final int linkTextColor) {
        this.linkTextColor = linkTextColor;
    }
    
    public final int getLinkTextColor() {
        return this.linkTextColor;
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof LinkCtaStyling && this.linkTextColor == ((LinkCtaStyling)o).linkTextColor);
    }
    
    @Override
    public int hashCode() {
        // Returning the color itself as the hash keeps hashCode consistent with equals, which
        // compares only that field.
        return this.linkTextColor;
    }
    
    @Override
    public String toString() {
        return "StorylyMomentsLinkCTAStyling(linkTextColor=" + this.linkTextColor + ')';
    }
    
    public static final class Builder
    {
        private int linkTextColor;
        
        public Builder() {
            // The Builder has no setter, so build always produces an instance carrying this preset
            // color.
            this.linkTextColor = com.fentavio.storyly.config.styling.a.COLOR_AD27FF.a();
        }
        
        public final LinkCtaStyling build() {
            return new LinkCtaStyling(this.linkTextColor);
        }
    }
}
