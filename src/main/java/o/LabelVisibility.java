package o;

/**
 * Where a label is shown.
 */
class LabelVisibility {
}
