package o;

/**
 * A subtitle cue.
 */
public class SubtitleCue {
}
