/*
 * A single enum constant gives one holder for the whole process.
 */
package common;

/** The process's drawable holder, which CoreModule hands out as its resource holder. */
public enum DrawableHolder implements ResourceHolder<Object> {
    INSTANCE
}
