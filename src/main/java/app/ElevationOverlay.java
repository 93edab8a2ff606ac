package app;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/** Helper to perform an overlay of a color onto the surface background to indicate elevation. */
public class ElevationOverlay {

  /**
   * Math.round gives 5, the accent's alpha on the 0–255 scale.
   */
  private static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);

  private final boolean elevationOverlayEnabled;
  private final int overlayColor;
  private final int overlayAccentColor;
  private final int surfaceColor;
  private final float displayDensity;

  /** Initialize instance based on theme attributes. */
  public ElevationOverlay(Context context) {
    // Missing theme attributes fall back to a disabled overlay and transparent colors.
    this(
        MaterialAttributes.resolveBoolean(
            context, com.google.android.material.R.attr.elevationOverlayEnabled, false),
        MaterialColors.getColor(
            context, com.google.android.material.R.attr.elevationOverlayColor, Color.TRANSPARENT),
        MaterialColors.getColor(
            context, com.google.android.material.R.attr.elevationOverlayAccentColor, Color.TRANSPARENT),
        MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, Color.TRANSPARENT),
        context.getResources().getDisplayMetrics().density);
  }

  public ElevationOverlay(
      boolean elevationOverlayEnabled,
      int overlayColor,
      int overlayAccentColor,
      int surfaceColor,
      float displayDensity) {
    this.elevationOverlayEnabled = elevationOverlayEnabled;
    this.overlayColor = overlayColor;
    this.overlayAccentColor = overlayAccentColor;
    this.surfaceColor = surfaceColor;
    this.displayDensity = displayDensity;
  }

  /**
   * Returns the current surface color with alpha set to opaque and composite an overlay for the
   * given elevation on top of it if needed (a.k.a if theme enables it).
   */
  public int compositeSurfaceOverlay(float elevation) {
    return compositeOverlay(surfaceColor, elevation);
  }

  /**
   * Composite and overlay for the given elevation on top of the provided color if needed (a.k.a if
   * theme enables it).
   */
  public int compositeOverlay(int backgroundColor, float elevation) {
    // Only a background whose RGB matches the surface color gets the overlay, and its alpha is
    // ignored in that match. When the overlay is disabled, every color is returned unchanged.
    if (elevationOverlayEnabled && isSurfaceColor(backgroundColor)) {
      return overlay(backgroundColor, elevation);
    } else {
      return backgroundColor;
    }
  }

  /**
   * Calculate the overlay to be added based on the sum of the given color's lightness and the
   * elevation value.
   */
  public int overlay(int backgroundColor, float elevation) {
    float overlayAlphaFraction = calculateOverlayAlpha(elevation);
    int backgroundAlpha = Color.alpha(backgroundColor);
    // Blending works on an opaque copy, and the original alpha is put back at the end, so the
    // overlay never changes transparency.
    int opaqueBackgroundColor = androidx.core.graphics.ColorUtils.setAlphaComponent(backgroundColor, 255);
    int overlaidColor =
        MaterialColors.layer(opaqueBackgroundColor, overlayColor, overlayAlphaFraction);

    // At zero overlay alpha no accent tint is added, so a flat surface keeps its exact color.
    if (overlayAlphaFraction > 0.0f && overlayAccentColor != Color.TRANSPARENT) {
      overlaidColor =
          MaterialColors.layer(
              overlaidColor,
              androidx.core.graphics.ColorUtils.setAlphaComponent(overlayAccentColor, OVERLAY_ACCENT_COLOR_ALPHA));
    }

    return androidx.core.graphics.ColorUtils.setAlphaComponent(overlaidColor, backgroundAlpha);
  }

  /**
   * Calculates the alpha value (from 0 to 1.0) for the overlay color based on the elevation of the
   * surface.
   */
  public float calculateOverlayAlpha(float elevation) {
    // A non-positive density would make the dp division meaningless, and a non-positive elevation
    // means no overlay.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0f;
    }

    // Overlay alpha grows logarithmically with the elevation in dp.
    float dp = elevation / displayDensity;
    // Example: 8 dp gives 4.5 × ln 9 + 2 ≈ 11.9, an alpha of about 0.119, and 1 dp gives about
    // 5.1%. The cap at 1 is reached only above roughly e^21.8 dp.
    float alphaPercent = 4.5f * (float) Math.log1p(dp) + 2f;
    return Math.min(alphaPercent / 100f, 1f);
  }

  /**
   * Returns whether ElevationOverlay is enabled. This property is read from the theme attribute
   * {@code elevationOverlayEnabled}.
   */
  public boolean isThemeOverlayEnabled() {
    return elevationOverlayEnabled;
  }

  /**
   * surfaceColor is compared as stored, so a surface color that is not opaque never matches.
   */
  private boolean isSurfaceColor(int color) {
    return androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
  }
}
