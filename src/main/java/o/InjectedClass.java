package o;

/**
 * The class that the reflective loader hands out for its target name.
 */
class InjectedClass {
}
