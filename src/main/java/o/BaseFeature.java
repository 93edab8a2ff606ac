/*
 * Adds no behaviour of its own; it only gives subclasses the AnalyticsFeature constructor through
 * a protected constructor.
 */
package o;

import com.app.dream11.model.IAppDataProvider;

/**
 * A feature on its dependencies (AnalyticsFeature's base under the name its subclasses give it).
 */
public abstract class BaseFeature extends AnalyticsFeature {
    protected BaseFeature(IAppDataProvider dataProvider, FeatureDependencies dependencies) {
        super(dataProvider, dependencies);
    }
}
