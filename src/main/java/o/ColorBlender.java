/*
 * Blends two ARGB colors by a fraction. The RGB channels are decoded from sRGB to linear light,
 * interpolated there and re-encoded, while alpha is interpolated directly.
 */
package o;

/**
 * Class to help blend two colors.
 */
public class ColorBlender {
	private static float linearToSrgb(float linear) {
		if (linear <= 0.0031308f) {
			return linear * 12.92f;
		} else {
			return (float) (1.055f * Math.pow(linear, 1 / 2.4f) - 0.055f);
		}
	}
	private static float srgbToLinear(float srgb) {
		if (srgb <= 0.04045f) {
			return srgb/12.92f;
		} else {
			return (float) Math.pow((srgb + 0.055f)/1.055f, 2.4f);
		}
	}
	public static int blend(float percent, int color1, int color2) {

		// Identical inputs return at once, skipping the float round trip.
		if(color1 == color2) {
			return color1;
		}
		float a1 =  ((color1 >> 24) & 0xff)/255f;
		float r1 =  srgbToLinear (((color1 >> 16) & 0xff)/255f);
		float g1 =  srgbToLinear (((color1 >> 8) & 0xff)/255f);
		float b1 =  srgbToLinear (((color1) & 0xff)/255f);
		float a2 =  ((color2 >> 24) & 0xff)/255f;
		float r2 =  srgbToLinear (((color2 >> 16) & 0xff)/255f);
		float g2 =  srgbToLinear (((color2 >> 8) & 0xff)/255f);
		float b2 =  srgbToLinear (((color2) & 0xff)/255f);
		// A percent of 0 keeps color1 and 1 gives color2. For example, opaque black and white at
		// 0.5 give linear 0.5 per channel, which re-encodes to round(0.7354 × 255) = 188, so the
		// result is 0xFFBCBCBC rather than the 0xFF808080 of a plain sRGB average.
		float r3 = (r1 + (r2 - r1) * percent);
		float g3 = (g1 + (g2 - g1) * percent);
		float b3 = (b1 + (b2 - b1) * percent);
		int r4 = Math.round(linearToSrgb(r3) * 255);
		int g4 = Math.round(linearToSrgb(g3) * 255);
		int b4 = Math.round(linearToSrgb(b3) * 255);
		int a4 = Math.round(255 * (a1 + (a2 - a1) * percent));
		return (a4 << 24) | (r4 << 16) | (g4 << 8) | b4;
	}
}
