/*
 * Keeps a crop rectangle together with its size and position limits, and maps a touch point to the
 * handle it grabs. setOptions, setMaxSize, setViewSize and setBounds fill the limits. The bound
 * getters combine those limits with the scale factors. getMoveHandler picks a handle type, using a
 * grid of sixths for OVAL shapes and radius tests otherwise, and passes this controller to the new
 * CropWindowMoveHandler.
 */
package o;

import android.graphics.RectF;

import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView.CropShape;
import com.theartofdev.edmodo.cropper.CropWindowMoveHandler;
import com.theartofdev.edmodo.cropper.CropWindowMoveHandler.Type;

public final class CropWindowController {
    private float boundX;
    private float boundY;
    /**
     * Owned here: setCropRect copies the values in, so later changes to the caller's RectF do not
     * affect this rectangle.
     */
    private final RectF cropRect = new RectF();
    private float maxHeight;
    private float maxWidth;
    private float minLeft;
    private float minTop;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private final RectF tempRect = new RectF();
    private float viewHeight;
    private float viewWidth;

    /**
     * Returns the same shared tempRect on every call. The next call overwrites it, so callers must
     * copy it if they need to keep it.
     */
    public RectF getCropRectCopy() {
        this.tempRect.set(this.cropRect);
        return this.tempRect;
    }

    public float getMinLeftBound() {
        // Takes the larger of minLeft and maxWidth/scaleX. For example, minLeft 10, maxWidth 40
        // and scaleX 2 give 20. The scale factors start at 1, and a zero scale would yield
        // infinity.
        return Math.max(this.minLeft, this.maxWidth / this.scaleX);
    }

    public float getMinTopBound() {
        return Math.max(this.minTop, this.maxHeight / this.scaleY);
    }

    public float getMaxRightBound() {
        // Takes the smaller of boundX and viewWidth/scaleX. For example, boundX 500, viewWidth 800
        // and scaleX 2 give 400.
        return Math.min(this.boundX, this.viewWidth / this.scaleX);
    }

    public float getMaxBottomBound() {
        return Math.min(this.boundY, this.viewHeight / this.scaleY);
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    /**
     * Overwrites the maxWidth and maxHeight that setOptions also sets, so whichever of the two
     * runs last wins. setViewSize behaves the same way for the view size.
     */
    public void setMaxSize(int width, int height) {
        this.maxWidth = (float) width;
        this.maxHeight = (float) height;
    }

    public void setViewSize(int width, int height) {
        this.viewWidth = (float) width;
        this.viewHeight = (float) height;
    }

    public void setBounds(float boundX, float boundY, float scaleX, float scaleY) {
        this.boundX = boundX;
        this.boundY = boundY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Copies six integer option fields into minLeft, minTop, maxWidth, maxHeight, viewWidth and
     * viewHeight.
     */
    public void setOptions(CropImageOptions cropImageOptions) {
        this.minLeft = (float) cropImageOptions.onNavigationEvent;
        this.minTop = (float) cropImageOptions.onPostMessage;
        this.maxWidth = (float) cropImageOptions.onRelationshipValidationResult;
        this.maxHeight = (float) cropImageOptions.ICustomTabsCallback$Default;
        this.viewWidth = (float) cropImageOptions.onActivityResized;
        this.viewHeight = (float) cropImageOptions.onMessageChannelReady;
    }

    public void setCropRect(RectF rect) {
        this.cropRect.set(rect);
    }

    public boolean isLargeEnough() {
        // The rectangle counts as large enough only when both width and height are at least 100.
        // Exactly 100 passes.
        return !(this.cropRect.width() < 100.0f) && !(this.cropRect.height() < 100.0f);
    }

    public CropWindowMoveHandler getMoveHandler(float x, float y, float touchRadius, CropShape cropShape) {
        // For OVAL shapes the touch radius is ignored. Null means the touch grabbed nothing and no
        // handler is created.
        Type handleType = cropShape == CropShape.OVAL ? getOvalHandleType(x, y) : getPressedHandleType(x, y, touchRadius);
        if (handleType != null) {
            return new CropWindowMoveHandler(handleType, this, x, y);
        }
        return null;
    }

    /**
     * Checks run in priority order: the four corners first, then CENTER if the rectangle is too
     * small, then the four edges, and CENTER last.
     */
    private Type getPressedHandleType(float x, float y, float touchRadius) {
        Type type;
        if (isNearPoint(x, y, this.cropRect.left, this.cropRect.top, touchRadius)) {
            type = Type.TOP_LEFT;
        } else if (isNearPoint(x, y, this.cropRect.right, this.cropRect.top, touchRadius)) {
            type = Type.TOP_RIGHT;
        } else if (isNearPoint(x, y, this.cropRect.left, this.cropRect.bottom, touchRadius)) {
            type = Type.BOTTOM_LEFT;
        } else if (isNearPoint(x, y, this.cropRect.right, this.cropRect.bottom, touchRadius)) {
            type = Type.BOTTOM_RIGHT;
        } else if (isInsideRect(x, y, this.cropRect.left, this.cropRect.top, this.cropRect.right, this.cropRect.bottom) && isTooSmall()) {
            type = Type.CENTER;
        } else if (isOnHorizontalEdge(x, y, this.cropRect.left, this.cropRect.right, this.cropRect.top, touchRadius)) {
            type = Type.TOP;
        } else if (isOnHorizontalEdge(x, y, this.cropRect.left, this.cropRect.right, this.cropRect.bottom, touchRadius)) {
            type = Type.BOTTOM;
        } else if (isOnVerticalEdge(x, y, this.cropRect.left, this.cropRect.top, this.cropRect.bottom, touchRadius)) {
            type = Type.LEFT;
        } else if (isOnVerticalEdge(x, y, this.cropRect.right, this.cropRect.top, this.cropRect.bottom, touchRadius)) {
            type = Type.RIGHT;
        } else {
            // Fallback: a touch strictly inside a large-enough rectangle is CENTER, and anything
            // else is null.
            type = (!isInsideRect(x, y, this.cropRect.left, this.cropRect.top, this.cropRect.right, this.cropRect.bottom) || isTooSmall()) ? null : Type.CENTER;
        }
        return type;
    }

    // the outer sixth on each side of the bounds acts as edge or corner handle
    private Type getOvalHandleType(float x, float y) {
        Type type;
        // Split points come from the rectangle's width and height. For example, left 0 and width
        // 600 put column breaks at 100 and 500, so x=50 at mid-height yields LEFT. Points outside
        // the rectangle still land in the nearest outer row or column.
        float width = this.cropRect.width() / 6.0f;
        float firstColumnEnd = this.cropRect.left + width;
        float left = this.cropRect.left;
        float height = this.cropRect.height() / 6.0f;
        float firstRowEnd = this.cropRect.top + height;
        float lastRowStart = this.cropRect.top + (height * 5.0f);
        if (x < firstColumnEnd) {
            if (y < firstRowEnd) {
                type = Type.TOP_LEFT;
            } else if (y < lastRowStart) {
                type = Type.LEFT;
            } else {
                type = Type.BOTTOM_LEFT;
            }
        } else if (x < left + (width * 5.0f)) {
            if (y < firstRowEnd) {
                type = Type.TOP;
            } else if (y < lastRowStart) {
                type = Type.CENTER;
            } else {
                type = Type.BOTTOM;
            }
        } else if (y < firstRowEnd) {
            type = Type.TOP_RIGHT;
        } else if (y < lastRowStart) {
            type = Type.RIGHT;
        } else {
            type = Type.BOTTOM_RIGHT;
        }
        return type;
    }

    private static boolean isNearPoint(float x, float y, float pointX, float pointY, float radius) {
        // Tests a square around the point, not a circle. Both axis distances must be within the
        // radius, boundary included.
        return Math.abs(x - pointX) <= radius && Math.abs(y - pointY) <= radius;
    }

    private static boolean isOnHorizontalEdge(float x, float y, float left, float right, float edgeY, float radius) {
        // x must lie strictly between the ends, so corner positions fall to the corner tests
        // instead.
        return x > left && x < right && Math.abs(y - edgeY) <= radius;
    }

    private static boolean isOnVerticalEdge(float x, float y, float edgeX, float top, float bottom, float radius) {
        return Math.abs(x - edgeX) <= radius && y > top && y < bottom;
    }

    private boolean isTooSmall() {
        return !isLargeEnough();
    }

    private static boolean isInsideRect(float x, float y, float left, float top, float right, float bottom) {
        // Uses strict inequalities, so a point exactly on the border is not inside.
        return x > left && x < right && y > top && y < bottom;
    }
}
