/*
 * Lets an animator read and write an ImageView's image matrix through the Property API, typed as
 * Matrix and named imageMatrixProperty.
 */
package o;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

/**
 * Property exposing an ImageView's image matrix.
 */
public class ImageMatrixProperty extends Property
{
    private final Matrix tempMatrix;
    
    @Override
    public Object get(final Object object) {
        // The cast throws ClassCastException if the target is not an ImageView, and the returned
        // value is the shared tempMatrix.
        return this.getImageMatrixValue((ImageView)object);
    }
    
    @Override
    public void set(final Object object, final Object value) {
        this.setImageMatrixValue((ImageView)object, (Matrix)value);
    }
    
    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.tempMatrix = new Matrix();
    }
    
    /**
     * Each call overwrites and returns the same Matrix, so a value kept across calls changes. Copy
     * it before the next get.
     */
    public Matrix getImageMatrixValue(final ImageView imageView) {
        this.tempMatrix.set(imageView.getImageMatrix());
        return this.tempMatrix;
    }
    
    public void setImageMatrixValue(final ImageView imageView, final Matrix imageMatrix) {
        // The given matrix goes straight to the view, and no copy is made here.
        imageView.setImageMatrix(imageMatrix);
    }
}
