/*
 * Wraps a drawable and draws it rotated or mirrored. The constructor fixes a rotation angle and an
 * orientation code. onBoundsChange turns them into drawMatrix and gives the child bounds mapped
 * through its inverse, so draw, which concatenates drawMatrix, lands the child back inside this
 * drawable's bounds. The intrinsic size swaps width and height for quarter turns, and transform
 * exposes the same matrix.
 */
package o;

public class ExifRotateDrawable extends DrawableWrapper {
    private final android.graphics.Matrix inverseMatrix = new android.graphics.Matrix();
    private final android.graphics.RectF tempRect = new android.graphics.RectF();
    final android.graphics.Matrix drawMatrix = new android.graphics.Matrix();
    private int exifOrientation;
    private int rotationAngle;

    public ExifRotateDrawable(android.graphics.drawable.Drawable drawable, int i, int i2) {
        super(drawable);
        // Rounds toward zero to a multiple of 90: 135 gives 90, and -100 gives -90 because Java's
        // % keeps the sign of the dividend.
        this.rotationAngle = i - (i % 90);
        // Codes outside 0..8 fall back to 0.
        this.exifOrientation = (i2 < 0 || i2 > 8) ? 0 : i2;
    }

    @Override
    public void draw(android.graphics.Canvas canvas) {
        // Fast path: with no positive angle and code 0 or 1 the child draws untouched. The test
        // matches the one in onBoundsChange, so drawMatrix is only applied when that method filled
        // it.
        if (this.rotationAngle <= 0) {
            int i = this.exifOrientation;
            if (i == 0 || i == 1) {
                super.draw(canvas);
                return;
            }
        }
        // save and restoreToCount keep the concatenated matrix from leaking into later drawing on
        // the canvas.
        int save = canvas.save();
        canvas.concat(this.drawMatrix);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public int getIntrinsicWidth() {
        int i = this.exifOrientation;
        // Swaps only for codes 5 and 7, or for an angle that is an odd multiple of 90 such as 90
        // or 270.
        if (!(i == 5 || i == 7 || this.rotationAngle % 180 != 0)) {
            return super.getIntrinsicWidth();
        }
        return super.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicHeight() {
        int i = this.exifOrientation;
        if (!(i == 5 || i == 7 || this.rotationAngle % 180 != 0)) {
            return super.getIntrinsicHeight();
        }
        return super.getIntrinsicWidth();
    }

    @Override
    protected void onBoundsChange(android.graphics.Rect rect) {
        android.graphics.drawable.Drawable current = getCurrent();
        int i = this.rotationAngle;
        if (i <= 0) {
            int orientation = this.exifOrientation;
            if (orientation == 0 || orientation == 1) {
                current.setBounds(rect);
                return;
            }
        }
        // Code 2 mirrors left-right, 4 mirrors top-bottom, and 5 and 7 rotate 270 about the centre
        // and then mirror; every other case rotates by rotationAngle about the centre. The plain
        // mirrors scale about the origin, which the inverse mapping below absorbs.
        int i2 = this.exifOrientation;
        if (i2 != 2) {
            if (i2 != 7) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        android.graphics.Matrix matrix = this.drawMatrix;
                        float f = (float) i;
                        float centerX = (float) rect.centerX();
                        float centerY = (float) rect.centerY();
                        matrix.setRotate(f, centerX, centerY);
                    } else {
                        android.graphics.Matrix matrix2 = this.drawMatrix;
                        float centerX2 = (float) rect.centerX();
                        float centerY2 = (float) rect.centerY();
                        matrix2.setRotate(270.0f, centerX2, centerY2);
                        this.drawMatrix.postScale(1.0f, -1.0f);
                    }
                } else {
                    this.drawMatrix.setScale(1.0f, -1.0f);
                }
            } else {
                android.graphics.Matrix matrix3 = this.drawMatrix;
                float centerX3 = (float) rect.centerX();
                float centerY3 = (float) rect.centerY();
                matrix3.setRotate(270.0f, centerX3, centerY3);
                this.drawMatrix.postScale(-1.0f, 1.0f);
            }
        } else {
            this.drawMatrix.setScale(-1.0f, 1.0f);
        }
        // reset leaves the inverse at identity should invert fail. Bounds (0,0,100,50) with code 2
        // map to child bounds (-100,0,0,50), which drawMatrix flips back; a 90-degree turn about
        // (50,25) gives (25,-25,75,75), 50 wide and 100 tall.
        this.inverseMatrix.reset();
        this.drawMatrix.invert(this.inverseMatrix);
        this.tempRect.set(rect);
        this.inverseMatrix.mapRect(this.tempRect);
        // The int casts truncate the mapped float edges toward zero.
        current.setBounds((int) this.tempRect.left, (int) this.tempRect.top, (int) this.tempRect.right, (int) this.tempRect.bottom);
    }

    @Override
    public void transform(android.graphics.Matrix matrix) {
        // Starts from the base transform and pre-concatenates drawMatrix only when it is not
        // identity.
        getBaseTransform(matrix);
        if (!this.drawMatrix.isIdentity()) {
            matrix.preConcat(this.drawMatrix);
        }
    }
}
