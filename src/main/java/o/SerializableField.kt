package o

/** A field that Gson writes and reads (Gson's Expose). */
typealias SerializableField = com.google.gson.annotations.Expose
