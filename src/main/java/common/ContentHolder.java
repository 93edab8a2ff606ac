/*
 * A single-element enum, which gives one instance for the whole process.
 */
package common;

/** The process's content holder, which CoreModule hands out as its contact picker. */
public enum ContentHolder implements ContactPicker {
    INSTANCE
}
