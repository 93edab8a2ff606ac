/*
 * Keeps a story's id and animation plus two mutable flags that callers flip in place; toJson
 * snapshots all four at the moment it is called.
 */
package o

import org.json.JSONObject

/**
 * A story in the Storyly repository's list: its id, the animation it plays, whether it has started
 * and whether its callback has been invoked.
 */
class StoryItem(
    val id: String,
    val animationId: String?,
    var hasStarted: Boolean = false,
    var invoked: Boolean = false
) {
    /**
     * org.json's put removes the key when given null, so a null animationId leaves animationId out
     * of the JSON.
     */
    fun toJson(): JSONObject = JSONObject().put("id", id).put("animationId", animationId)
        .put("hasStarted", hasStarted).put("invoked", invoked)
}
