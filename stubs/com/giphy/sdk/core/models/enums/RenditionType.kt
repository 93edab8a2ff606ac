// Stand-in for the GIPHY core SDK's RenditionType (not served): the renditions the code asks for.
package com.giphy.sdk.core.models.enums

enum class RenditionType {
    downsizedSmall
}
