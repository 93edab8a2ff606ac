/*
 * setReference builds, in place, a rotation about the y axis from the third column of the rotation
 * matrix.
 */
package o;

import android.opengl.Matrix;

/**
 * Re-centres device rotations.
 */
public final class ReferenceHelper {
    private ReferenceHelper() {
    }

    /**
     * Sets the reference matrix to undo the yaw of the rotation matrix (4x4, column-major); roll
     * and tilt are kept.
     */
    public static void setReference(float[] referenceMatrix, float[] rotationMatrix) {
        // Starts from identity because only four entries are written below.
        Matrix.setIdentityM(referenceMatrix, 0);
        // Normalising yields a unit cosine and sine pair: r[8]=0.3 and r[10]=0.4 give norm 0.5,
        // cosine 0.8 and sine 0.6. If both are 0, the divisions are 0/0 and the four entries
        // become NaN.
        float norm = (float) Math.sqrt(rotationMatrix[10] * rotationMatrix[10] + rotationMatrix[8] * rotationMatrix[8]);
        referenceMatrix[0] = rotationMatrix[10] / norm;
        referenceMatrix[2] = rotationMatrix[8] / norm;
        referenceMatrix[8] = -rotationMatrix[8] / norm;
        referenceMatrix[10] = rotationMatrix[10] / norm;
    }
}
