package app;

/**
 * Why an overlay is shown.
 */
public class OverlayPurpose {
}
