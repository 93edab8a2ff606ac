package o;

/**
 * Base class for matrices, holding the number of rows and columns.
 */
public abstract class setListAdapter {

    /**
     * the number of rows
     */
    protected int rows;

    /**
     * the number of columns
     */
    protected int columns;

    /**
     * Return the number of rows.
     *
     * @return The number of rows.
     */
    public int getRows() {
        // Subclasses assign rows and columns directly; nothing here checks that they are positive
        // or match stored data.
        return rows;
    }

    /**
     * Return the number of columns.
     *
     * @return the number of columns.
     */
    public int getColumns() {
        return columns;
    }

}
