package o;

/**
 * A data model.
 */
public class DataModel {
}
