/*
 * Holds the settings for one confetti view: content and builder share one Random, the color array
 * starts with a single value, and there is one default shape and a renderer. renderSystem has no
 * initial value and must be assigned before isComplete is called.
 */
package o;

import com.fentavio.storyly.util.animation.b_2;

import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

public final class onInflateFinished {
    public final b_2 konfettiView;
    public UiVersions$Content content;
    public newStylesBuilder builder;
    public int[] colors;
    public getUiVersions[] shapes;
    public render renderer;
    public getAttributionIntent renderSystem;

    public onInflateFinished(b_2 konfettiView) {

        Intrinsics.checkNotNullParameter(konfettiView, "konfettiView");
        this.konfettiView = konfettiView;
        Random random = new Random();
        this.content = new UiVersions$Content(random);
        this.builder = new newStylesBuilder(random);
        this.colors = new int[]{-65536};
        new SuggestionHintConstants(16, 0.0F, 2);
        this.shapes = new getUiVersions[]{getUiVersions.DefaultShape.INSTANCE};
        this.renderer = new render(false,0L,false,false,15);
    }

    /**
     * Throws Kotlin's uninitialized-property exception if renderSystem was never set. Otherwise it
     * is true only when no particles remain and either the emitter has finished or the system is
     * inactive.
     */
    public final boolean isComplete() {
        getAttributionIntent system = this.renderSystem;
        if (system == null) {
            Intrinsics.throwUninitializedPropertyAccessException("renderSystem");
            system = null;
        }

        return system.emitter.isFinished() && system.particles.size() == 0
                || !system.active && system.particles.size() == 0;
    }
}
