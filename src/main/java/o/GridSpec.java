/*
 * Holds grid settings: column and row counts, and horizontal and vertical spacing. Counts default
 * to 0 and both spacings default to 8.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class GridSpec
{
    public int numCols;
    public int numRows;
    public int hSpacing;
    public int vSpacing;
    
    public GridSpec() {
        this.numCols = 0;
        this.numRows = 0;
        this.hSpacing = 8;
        this.vSpacing = 8;
    }
    
    public GridSpec(final JSONObject jsonObject) {
        this.numCols = 0;
        this.numRows = 0;
        this.hSpacing = 8;
        this.vSpacing = 8;
        // Keys are read in order. A missing or mistyped key ends parsing silently, so fields read
        // earlier keep their parsed values and the rest keep their defaults.
        try {
            this.numCols = jsonObject.getInt("numCols");
            this.numRows = jsonObject.getInt("numRows");
            this.hSpacing = jsonObject.getInt("hSpacing");
            this.vSpacing = jsonObject.getInt("vSpacing");
        }
        catch (final JSONException ex) {}
    }
}
