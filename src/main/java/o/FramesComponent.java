package o;

import o.ListViewCompat;
import o.getKeyFrames;

/**
 * Contract declaration to provide injected dependency.
 */
@ListViewCompat
public interface FramesComponent {
    /**
     * Each call hands back the getKeyFrames this component supplies.
     */
    getKeyFrames getFrames();
    interface Factory {
        FramesComponent create();
    };
}
