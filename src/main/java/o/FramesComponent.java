package o;

import javax.inject.Singleton;
import o.getKeyFrames;

/**
 * Contract declaration to provide injected dependency.
 */
@Singleton
public interface FramesComponent {
    /**
     * Each call hands back the getKeyFrames this component supplies.
     */
    getKeyFrames getFrames();
    interface Factory {
        FramesComponent create();
    };
}
