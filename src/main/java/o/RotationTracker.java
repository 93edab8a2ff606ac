package o;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;
import android.view.Surface;

/**
 * Tracks device rotation using sensor data and provides orientation updates.
 * <p>
 * This class processes rotation vector sensor data to determine the device's orientation
 * and notifies registered listeners about orientation changes. It handles coordinate
 * system remapping and applies corrections based on device rotation and orientation.
 *
 * @see SensorEventListener
 * @see OrientationListener
 */
public final class RotationTracker implements SensorEventListener {
    /** Matrix to store the current device rotation */
    private final float[] rotationMatrix = new float[16];

    /** Matrix to store the remapped rotation data */
    private final float[] remappedMatrix = new float[16];

    /** Reference matrix used for initial alignment */
    private final float[] referenceMatrix = new float[16];

    /** Array to store orientation angles (azimuth, pitch, roll) */
    private final float[] orientation = new float[3];

    /** Display instance used for rotation calculations */
    private final Display display;

    /** Flag to track if the reference matrix has been initialized */
    private boolean rotationInitialized;

    /** Array of registered orientation listeners */
    private final OrientationListener[] listeners;

    /**
     * Interface for receiving orientation change notifications.
     */
    public interface OrientationListener {
        /**
         * Called when device orientation changes.
         *
         * @param rotationMatrix The current rotation matrix
         * @param roll The current roll angle in radians
         */
        void onOrientationChanged(float[] rotationMatrix, float roll);
    }

    /**
     * Creates a new RotationTracker.
     *
     * @param display The Display instance used for rotation calculations
     * @param listeners One or more OrientationListeners to receive updates
     */
    public RotationTracker(Display display, OrientationListener... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    /**
     * Order matters. Roll is read after the display remap but before the landscape rotation and
     * the reference are applied. Listeners receive the same internal array on every event, so they
     * must copy it if they keep it.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Overwrites all 16 entries, so any state left from the previous event is discarded.
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        remap(rotationMatrix, display.getRotation());
        // getRoll uses remappedMatrix as scratch and leaves rotationMatrix unchanged.
        final float roll = getRoll(rotationMatrix);
        rotateForLandscape(rotationMatrix);
        applyReference(rotationMatrix);
        notifyListeners(rotationMatrix, roll);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Notifies all registered listeners of the current orientation.
     *
     * @param rotationMatrix The current rotation matrix
     * @param roll The current roll angle in radians
     */
    private void notifyListeners(float[] rotationMatrix, float roll) {
        // Listeners are called in the order they were passed to the constructor.
        for (OrientationListener listener : listeners) {
            listener.onOrientationChanged(rotationMatrix, roll);
        }
    }

    /**
     * Applies a reference transformation to the rotation matrix.
     * On first call, initializes the reference matrix based on the current rotation.
     *
     * @param rotationMatrix The rotation matrix to transform
     */
    private void applyReference(float[] rotationMatrix) {
        // The reference is captured only once, from the first event's matrix after
        // rotateForLandscape. Later events are expressed relative to that pose.
        if (!rotationInitialized) {
            ReferenceHelper.setReference(referenceMatrix, rotationMatrix);
            rotationInitialized = true;
        }
        // multiplyMM gives undefined results when the output overlaps an input, so the left
        // operand is copied out first.
        System.arraycopy(rotationMatrix, 0, remappedMatrix, 0, remappedMatrix.length);
        Matrix.multiplyMM(rotationMatrix, 0, remappedMatrix, 0, referenceMatrix, 0);
    }

    /**
     * Calculates the roll angle from the current rotation matrix.
     *
     * @param rotationMatrix The current rotation matrix
     * @return The roll angle in radians
     */
    private float getRoll(float[] rotationMatrix) {
        // Remaps into the scratch matrix so the caller's matrix keeps its axes. Index 2 of
        // getOrientation is the roll.
        SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z, remappedMatrix);
        SensorManager.getOrientation(remappedMatrix, orientation);
        return orientation[2];
    }

    /**
     * Remaps the rotation matrix based on the device's current orientation.
     *
     * @param rotationMatrix The rotation matrix to remap
     * @param rotation The current display rotation from getRotation()
     * @throws IllegalStateException if the rotation value is invalid
     */
    private void remap(float[] rotationMatrix, int rotation) {
        int axisX, axisY;
        switch (rotation) {
            // The natural orientation needs no axis change, so the matrix is left as it is.
            case Surface.ROTATION_0:
                return;
            case Surface.ROTATION_90:
                axisX = SensorManager.AXIS_Y;
                axisY = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                axisX = SensorManager.AXIS_MINUS_X;
                axisY = SensorManager.AXIS_MINUS_Y;
                break;
            case Surface.ROTATION_270:
                axisX = SensorManager.AXIS_MINUS_Y;
                axisY = SensorManager.AXIS_X;
                break;
            default:
                // getRotation returns only the four Surface constants, so any other value is
                // treated as an impossible state.
                throw new IllegalStateException();
        }
        // remapCoordinateSystem requires different input and output arrays, so the source is
        // copied first.
        System.arraycopy(rotationMatrix, 0, remappedMatrix, 0, remappedMatrix.length);
        SensorManager.remapCoordinateSystem(remappedMatrix, axisX, axisY, rotationMatrix);
    }

    /**
     * Rotates the matrix by 90 degrees about the X axis.
     *
     * @param rotationMatrix The rotation matrix to modify
     */
    private static void rotateForLandscape(float[] rotationMatrix) {
        Matrix.rotateM(rotationMatrix, 0, 90f, 1f, 0f, 0f);
    }
}
