package internal;

import o.AnalyticsParamsProvider;

/** The payments analytics' base params (o.AnalyticsParamsProvider) under the name the card events give them. */
public interface BaseAnalytics extends AnalyticsParamsProvider {
}
