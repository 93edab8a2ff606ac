/*
 * A plain mutable holder with public fields and no logic; the screens fill and read the fields
 * directly. The description and the two labels start as empty strings, so they never read as null
 * unless set so. The type, question, image and colours start null.
 */
package o;

import org.json.JSONArray;

/**
 * One rating question of a Plotline survey, as the rating screens (so.plotline.insights.Modal's
 * RatingView and SmileyRatingView) read it: its type, texts and image, the numeric scale with its
 * end labels and band colours, or the smileys to pick from.
 */
public final class RatingItem {
    public String type;
    public String question;
    public String description = "";
    public String imageUrl;
    /** The image's width in dp; 0 leaves the layout's width. */
    public int imageWidth;
    public int min;
    public int max;
    public String lowLabel = "";
    public String highLabel = "";
    /** Colours the 0 to 10 scale in three bands (lowColor, midColor, highColor). */
    public boolean colorful;
    public String lowColor;
    public String midColor;
    public String highColor;
    /** Objects each holding a "smiley" text. */
    public JSONArray smileys = new JSONArray();
}
