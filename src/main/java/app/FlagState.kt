package app

/**
 * enabled is always true and cannot be reassigned. Each instance gets its own lock object.
 */
public open class FlagState {
  public val enabled: Boolean? = true

  public val lock: Any = Any()
}
