// Stand-in for the FilePicker library's Orientation (droidninja.filepicker, published on JitPack only):
// the orientations its picker screen may take.
package droidninja.filepicker.utils;

public enum Orientation {
    PORTRAIT_ONLY,
    LANDSCAPE_ONLY,
    UNSPECIFIED
}
