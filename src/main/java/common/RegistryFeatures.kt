/*
 * Constructor parameter order varies: some classes take the service provider first and others take
 * the data provider first. Every class still passes the two to AnalyticsFeature as data provider,
 * then service provider. Apart from the ResourceStore that some keep and MenuInfoFeature's
 * ScheduleFeature, the classes differ only in that order. SecondaryFeature alone adds behaviour,
 * opening links through the device context.
 */
package common

import android.content.Intent
import android.net.Uri
import com.app.dream11.model.IAppDataProvider
import o.AnalyticsFeature
import shared.ServiceProvider

/*
 * The features that FeatureRegistry creates, each on the app's data provider and service provider.
 * No file calls a member of their own, so they hold none beyond AnalyticsFeature's.
 */

/** The store of resources that some features are built with (FeatureRegistry's DefaultResourceStore). */
interface ResourceStore<T>

/** One entry of a resource store. */
interface ResourceEntry

/**
 * One shared store with no members. It serves only as the argument that the resource-taking
 * features require.
 */
object DefaultResourceStore : ResourceStore<ResourceEntry>

class ScheduleFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider, val resources: ResourceStore<ResourceEntry>) :
    AnalyticsFeature(dataProvider, serviceProvider)

class OutlineFeature(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider) : AnalyticsFeature(dataProvider, serviceProvider)

/**
 * Built from an existing ScheduleFeature, which therefore has to be constructed first.
 */
class MenuInfoFeature(val scheduleFeature: ScheduleFeature, serviceProvider: ServiceProvider, dataProvider: IAppDataProvider) :
    AnalyticsFeature(dataProvider, serviceProvider)

class ImageButtonFeature(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider) : AnalyticsFeature(dataProvider, serviceProvider)

class StateFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) : AnalyticsFeature(dataProvider, serviceProvider)

class LastKnownLocationFeature(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider) : AnalyticsFeature(dataProvider, serviceProvider)

class InterpolationFeature(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider) : AnalyticsFeature(dataProvider, serviceProvider)

class FadeDurationFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider, val resources: ResourceStore<ResourceEntry>) :
    AnalyticsFeature(dataProvider, serviceProvider)

class TouchEventFeature(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider, val resources: ResourceStore<ResourceEntry>) :
    AnalyticsFeature(dataProvider, serviceProvider)

class DrawableIndexFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider, val resources: ResourceStore<ResourceEntry>) :
    AnalyticsFeature(dataProvider, serviceProvider)

class ThemedContextFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) : AnalyticsFeature(dataProvider, serviceProvider)

class CheckedFeature(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider, val resources: ResourceStore<ResourceEntry>) :
    AnalyticsFeature(dataProvider, serviceProvider)

class ProgressFeature(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider) : AnalyticsFeature(dataProvider, serviceProvider)

class BuilderFeature(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider, val resources: ResourceStore<ResourceEntry>) :
    AnalyticsFeature(dataProvider, serviceProvider)

/** The home feature's link opener (o.SecondaryFeature): opens a link in the app that handles it. */
class SecondaryFeature(serviceProvider: ServiceProvider, dataProvider: IAppDataProvider) :
    AnalyticsFeature(dataProvider, serviceProvider), o.SecondaryFeature {
    // The activity is started from the device context, which need not be an activity, and
    // FLAG_ACTIVITY_NEW_TASK is what lets such a context start it. When no installed app handles
    // the URL, Android's startActivity throws ActivityNotFoundException, which reaches the caller.
    override fun open(url: String) {
        dataProvider.device.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
