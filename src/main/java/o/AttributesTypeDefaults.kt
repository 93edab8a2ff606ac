package o

/** A count sent with the use-this-team event (the target entry size). */
class AttributesTypeDefaults(val value: Int)
