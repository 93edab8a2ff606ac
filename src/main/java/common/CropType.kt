package common

/**
 * What a crop screen did to an image: "crop", "rotate", "both" or "none".
 */
class CropType(val value: String)
