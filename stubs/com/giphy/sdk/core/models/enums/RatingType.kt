// Stand-in for the GIPHY core SDK's RatingType (not served): the content ratings the GIF sheet asks for.
package com.giphy.sdk.core.models.enums

enum class RatingType {
    g
}
