/*
 * Immutable size value holding width, height, rotation and pixel aspect ratio. It converts to and
 * from a Bundle whose keys are the field indices written in base 36, and its equality and hash
 * cover all four fields.
 */
package o;

import android.os.Bundle;

public final class SizeInfo implements BundleConvertible {
	/**
	 * The two-argument constructor supplies rotation 0 and ratio 1, so EMPTY is 0 by 0 with those
	 * defaults.
	 */
	public static final SizeInfo EMPTY = new SizeInfo(/* width= */ 0, /* height= */ 0);

	public final int width;

	public final int height;

	public final int unappliedRotationDegrees;

	public final float pixelWidthHeightRatio;

	static {
		// Restores a SizeInfo from a Bundle.
		BundleConvertible.Factory creator =
				bundle -> {
					int width = bundle.getInt(keyFor(0), 0);
					int height = bundle.getInt(keyFor(1), 0);
					int unappliedRotationDegrees = bundle.getInt(keyFor(2), 0);
					float pixelWidthHeightRatio = bundle.getFloat(keyFor(3), 1);
					return new SizeInfo(
							width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
				};
	}

	public SizeInfo(int width, int height) {
		this(width, height, /* unappliedRotationDegrees= */ 0, /* pixelWidthHeightRatio= */ 1);
	}

	public SizeInfo(
			int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
		this.width = width;
		this.height = height;
		this.unappliedRotationDegrees = unappliedRotationDegrees;
		this.pixelWidthHeightRatio = pixelWidthHeightRatio;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SizeInfo)) {
			return false;
		}
		SizeInfo other = (SizeInfo) obj;
		return width == other.width
				&& height == other.height
				&& unappliedRotationDegrees == other.unappliedRotationDegrees
				&& pixelWidthHeightRatio == other.pixelWidthHeightRatio;
	}

	@Override
	public int hashCode() {
		// This is a 31-multiplier hash over the four fields, with the float entering through its
		// raw bit pattern.
		int result = 7;
		result = 31 * result + width;
		result = 31 * result + height;
		result = 31 * result + unappliedRotationDegrees;
		result = 31 * result + Float.floatToRawIntBits(pixelWidthHeightRatio);
		return result;
	}

	@Override
	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putInt(keyFor(0), width);
		bundle.putInt(keyFor(1), height);
		bundle.putInt(keyFor(2), unappliedRotationDegrees);
		bundle.putFloat(keyFor(3), pixelWidthHeightRatio);
		return bundle;
	}

	static SizeInfo fromBundle(Bundle bundle) {
		// Missing keys fall back to the two-argument constructor's defaults, so an empty Bundle
		// restores an object equal to EMPTY.
		int width = bundle.getInt(keyFor(0), 0);
		int height = bundle.getInt(keyFor(1), 0);
		int unappliedRotationDegrees = bundle.getInt(keyFor(2), 0);
		float pixelWidthHeightRatio = bundle.getFloat(keyFor(3), 1);
		return new SizeInfo(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
	}

	private static String keyFor(int field) {
		// Base 36 keeps the keys short: fields 0 to 3 become "0" to "3", and a field numbered 10
		// would become "a".
		return Integer.toString(field, Character.MAX_RADIX);
	}
}
