/*
 * Creates story group views from a fixed context and config, and each createView call constructs a
 * new view rather than reusing one.
 */
package common;

import android.content.Context;

import com.fentavio.storyly.config.styling.group.StoryGroupView;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultStoryGroupViewFactory extends StoryGroupViewFactory {
    public final Context context;
    public final StoryGroupConfig config;

    public DefaultStoryGroupViewFactory(Context context, StoryGroupConfig config) {
        // Both arguments are null-checked here, so createView never passes a null context or
        // config.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        this.context = context;
        this.config = config;
    }

    @Override
    public final StoryGroupView createView() {
        return new com.fentavio.storyly.storylylist.a(this.context, this.config);
    }
}
