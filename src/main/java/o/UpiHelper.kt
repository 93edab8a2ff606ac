package o

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import com.alralin.commons.AuthModel
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppHealth
import com.alralin.commons.upi.UpiAppStatus
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.graphql.api.GetUpiIntentAppListQuery
import com.alralin.graphql.api.UpiCollectAvailabilityQuery
import com.alralin.graphql.type.Customer
import com.alralin.upi.UpiActivity
import com.alralin.upi.UpiWebViewActivity
import common.GraphQlInterfaceProvider
import core.UpiPaymentHandler
import o.PaymentTracker as UpiTracker
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Collections
import java.util.regex.Pattern

internal object UpiHelper {

    /**
     * Created on first use, so no GraphQL client is built until a server query is made.
     */
    private val upiClient by lazy { GraphQlInterfaceProvider.provide() }

    @JvmStatic
    val disposables by lazy { CompositeDisposable() }

    private lateinit var application: Application

    @JvmStatic
    fun setApplication(application: Application) {
        this.application = application
    }

    /**
     * Routes by payment mode and reports through responseListener; the GPAY and PHONEPE handlers
     * read application, so setApplication must have run first. UPI_COLLECT is always reported as
     * available, and any other UPI value sends no event at all.
     */
    fun checkAvailability(
        upi: UPI,
        responseListener: ResponseListener<UpiAvailability>,
        base64Request: String = "",
        checksum: String = "",
        upiAppName: String? = null
    ) {
        when (upi) {
            UPI.GPAY -> UpiPaymentHandler(responseListener).startPayment(application, base64Request, checksum)
            UPI.PHONEPE -> PhonePePaymentHandler(responseListener).startPhonePe(application, base64Request, checksum)
            UPI.UPI_INTENT -> checkUpiIntentAvailability(upiAppName, responseListener)
            UPI.UPI_COLLECT -> {
                val collectAvailability = UpiAvailability(UPI.UPI_COLLECT, true, AvailabilityCode.SUCCESS)
                responseListener.onEvent(Response.Complete(collectAvailability))
            }
            else -> {
            }
        }
    }

    private fun checkUpiIntentAvailability(upiAppName: String?, listener: ResponseListener<UpiAvailability>) {
        // A null or blank name means no specific app was asked for, so the mode is reported
        // available without scanning the device.
        if (upiAppName.isNullOrBlank()) {
            val availability = UpiAvailability(UPI.UPI_INTENT, true, AvailabilityCode.SUCCESS)
            listener.onEvent(Response.Complete(availability))
        } else {
            checkUpiIntentAppStatus(upiAppName, object : ResponseListener<Boolean> {
                override fun onEvent(response: Response<Boolean>) {
                    when (response) {
                        is Response.Complete<*> -> {
                            val status = response.data as Boolean
                            if (status) {
                                val availability = UpiAvailability(UPI.UPI_INTENT, true, AvailabilityCode.SUCCESS)
                                listener.onEvent(Response.Complete(availability))
                            } else {
                                val availability = UpiAvailability(UPI.UPI_INTENT, false, AvailabilityCode.APP_NOT_INSTALLED)
                                listener.onEvent(Response.Complete(availability))
                            }
                        }
                        is Response.Error -> {
                            val availability = UpiAvailability(UPI.UPI_INTENT, false, AvailabilityCode.APP_NOT_INSTALLED)
                            listener.onEvent(Response.Complete(availability))
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }

    @JvmStatic
    fun startGPayActivity(activity: Activity, base64Request: String, checksum: String, permission: List<String>, requestCode: Int) {
        val intent = UpiActivity.newIntent(activity, base64Request, checksum, UPI.GPAY, permission)
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun startPhonePeActivity(activity: Activity, base64Request: String, checksum: String, permission: List<String>, requestCode: Int) {
        val intent = UpiActivity.newIntent(activity, base64Request, checksum, UPI.PHONEPE, permission)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Sends the tracking init event, decodes the auth model from base64Request, and queries the
     * server list on the io thread. The device scan in flatMap runs after observeOn, so it runs on
     * the main thread. Any error, including one from the scan, is tracked as a failure and then
     * answered with the device-only list, which has no health data and no blacklist filtering.
     */
    fun checkUpiAppsInDevice(context: Context, base64Request: String, cheksum: String, responseListener: ResponseListener<UpiAppsResponse>) {

        UpiTracker.trackUpiFetchBlacklistAppsInit(base64Request)

        val model = base64Request.asAuthModel()

        disposables.add(queryIntentApps(model, base64Request, cheksum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { data -> buildAppsObservable(context, base64Request, data) }
            .doOnError { UpiTracker.trackUpiFetchBlacklistAppsInitStatus(base64Request, false) }
            .subscribe(
                { upiApps -> onAppsFetched(base64Request, responseListener, upiApps) },
                // On failure, fall back to the UPI apps found on the device
                { checkIntentAppsList(context, responseListener) }
            ))
    }

    private fun buildAppsObservable(
        context: Context,
        base64Request: String,
        data: GetUpiIntentAppListQuery.Data
    ): Observable<ArrayList<UpiApp>> {
        return buildFilteredApps(context, data.upiIntentApps, base64Request)
    }

    private fun onAppsFetched(base64Request: String, listener: ResponseListener<UpiAppsResponse>, upiApps: ArrayList<UpiApp>) {
        UpiTracker.trackUpiFetchBlacklistAppsInitStatus(base64Request, true)
        val response = UpiAppsResponse(upiApps)
        listener.onEvent(Response.Complete(response))
    }

    /**
     * The `!!` turns a null response into a NullPointerException, which goes to the subscriber's
     * error path and so to the device-only fallback.
     */
    private fun queryIntentApps(model: AuthModel, base64Request: String, checksum: String): Observable<GetUpiIntentAppListQuery.Data> {
        val customer = Customer(model.customer.id)
        return upiClient.getUpiIntentAppList(model.merchantKey, model.accountKey, customer, checksum, base64Request).map { it!! }
    }

    /**
     * Emits one sorted list and completes. It also tracks the labels of every app found on the
     * device, including blacklisted ones that are left out of the result.
     */
    private fun buildFilteredApps(
        context: Context,
        upiApps: List<GetUpiIntentAppListQuery.UpiIntentApp?>?,
        base64Request: String
    ): Observable<ArrayList<UpiApp>> {

        return Observable.create<ArrayList<UpiApp>> { emitter ->
            val upiAppsInDevice = ArrayList<UpiApp>()

            val listOfUpiAppsInDevice = getListOfUpiAppsInDevice(context)
            val appNames = ArrayList<String>()

            for (app in listOfUpiAppsInDevice) {
                val appName = app.loadLabel(context.packageManager).toString()
                appNames.add(appName)

                // Device and server apps are matched by a case-insensitive label compare. A server
                // entry with a null name is compared as an empty string, so it only matches an app
                // whose label is empty.
                val upiApp = upiApps?.firstOrNull { appName.equals(it?.name ?: "", true) }
                // Apps the server does not list are kept with no health. Listed apps are kept with
                // health only when not blacklisted; blacklisted ones are dropped.
                if (null == upiApp) {
                    upiAppsInDevice.add(UpiApp(app.activityInfo.name,
                        app.activityInfo.packageName,
                        appName, null))
                } else if (!upiApp.isBlacklisted) {
                    val health = upiApp.health?.toUpiAppHealth()
                    upiAppsInDevice.add(UpiApp(app.activityInfo.name,
                        app.activityInfo.packageName,
                        appName, health))
                }
            }

            // Sorted before emitting, so the listener gets apps ordered by health status.
            sortUpiAppList(upiAppsInDevice);

            UpiTracker.trackUpiAppsAvailable(base64Request, appNames)

            emitter.onNext(upiAppsInDevice);
            emitter.onComplete();
        }
    }

    @JvmStatic
    fun startUpiAppActivity(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp, requestCode: Int) {
        val intent = UpiActivity.newIntentForUpiApp(activity, base64Request, checksum, upiApp)
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun startVpaActivity(activity: Activity, base64Request: String, checksum: String, vpa: String, requestCode: Int) {
        // The part before @ may hold letters, digits, hyphens and dots, and the part after it must
        // be at least three letters or digits. For example, "pay.me-1@abcd" matches, but "pay@ab"
        // (handle too short) and "pay_me@abcd" (underscore) do not.
        val pattern = Pattern.compile("^[a-zA-Z0-9\\-.]+(@[a-zA-Z0-9]{3,})$")
        val matcher = pattern.matcher(vpa)
        if (matcher.matches()) {
            val intent = UpiWebViewActivity.createIntent(activity, base64Request, checksum, vpa)
            activity.startActivityForResult(intent, requestCode)
        } else {
            // An ID that fails the pattern opens the error screen with the same requestCode, so
            // the caller gets its result through the same onActivityResult path.
            startErrorActivity(activity, "GQL02", "Invalid UPI ID", requestCode)
        }
    }

    @JvmStatic
    fun getVpaIntent(activity: Activity, base64Request: String, checksum: String, vpa: String): Intent {
        return UpiWebViewActivity.createIntent(activity, base64Request, checksum, vpa)
    }

    /**
     * Scans the device only, with no server call, so every app found is kept and none carries
     * health data. The scan runs on the io thread, and any error is passed to the listener as
     * Response.Error.
     */
    private fun checkIntentAppsList(context: Context, listener: ResponseListener<UpiAppsResponse>) {
        disposables.add(Observable.create<ArrayList<UpiApp>> { emitter ->
            val upiAppsInDevice = ArrayList<UpiApp>()
            val appNames = ArrayList<String>()

            for (app in getListOfUpiAppsInDevice(context)) {
                val appName = app.loadLabel(context.packageManager).toString()
                appNames.add(appName)
                upiAppsInDevice.add(UpiApp(app.activityInfo.name,
                    app.activityInfo.packageName,
                    appName, null))
            }

            sortUpiAppList(upiAppsInDevice)

            emitter.onNext(upiAppsInDevice)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { upiApps -> listener.onEvent(Response.Complete(UpiAppsResponse(upiApps))) },
                { error -> listener.onEvent(Response.Error(error)) }
            ))
    }

    fun checkUpiAppsDevice(context: Context, responseListener: ResponseListener<UpiAppsResponse>) {
        checkIntentAppsList(context, responseListener)
    }

    /**
     * Once the package manager has answered, that list is reused from resolveInfoCache for as long
     * as this object lives, so apps installed or removed later are not seen by any caller.
     */
    private fun getListOfUpiAppsInDevice(context: Context): List<ResolveInfo> {
        resolveInfoCache?.let {
            return it
        }

        val intent = Intent(android.content.Intent.ACTION_VIEW).apply {
            data = Uri.parse("upi://pay?pa=xxxx&pn=xxxx&am=1&cu=INR&tn=xxxx")
        }

        resolveInfoCache = context.packageManager.queryIntentActivities(intent, 0)
        return resolveInfoCache as List<ResolveInfo>
    }

    /**
     * Turns the device scan into a Boolean result delivered on the main thread; a scan error is
     * passed on as Response.Error.
     */
    private fun checkUpiIntentAppStatus(upiAppName: String, listener: ResponseListener<Boolean>) {
        disposables.add(getUpiAppStatus(upiAppName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { status -> listener.onEvent(Response.Complete(status.isAvailable)) },
                { listener.onEvent(Response.Error(it)) }
            ))
    }

    /**
     * Reads application, so setApplication must have run first. The scan stops at the first label
     * that matches the name case-insensitively, and a name that matches nothing emits isAvailable
     * false instead of an error.
     */
    private fun getUpiAppStatus(upiAppName: String): Observable<UpiAppStatus> {
        return Observable.create<UpiAppStatus> { emitter ->
            var isAvailable = false
            for (app in getListOfUpiAppsInDevice(application.applicationContext)) {
                val appName = app.loadLabel(application.packageManager).toString()
                if (appName.equals(upiAppName, true)) {
                    isAvailable = true
                    break
                }
            }
            emitter.onNext(UpiAppStatus(upiAppName, isAvailable))
            emitter.onComplete()
        }
    }

    @JvmStatic
    fun checkUpiAppAvailability(activity: Activity, base64Request: String, checksum: String, upiAppName: String, requestCode: Int) {
        // subscribeOn applies to the whole chain, so both the status scan and findUpiApp run on
        // the io thread, and only the launch or error screen runs on the main thread.
        disposables.add(getUpiAppStatus(upiAppName)
            .flatMap { upiAppAvailability -> startUpiAppIfAvailable(activity, upiAppName, upiAppAvailability) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ upiApp -> launchUpiApp(activity, base64Request, checksum, requestCode, upiApp) }) { throwable -> reportUpiError(activity, requestCode, throwable) })
    }

    /**
     * A missing app becomes an ErrorResult here, so reportUpiError can show it through the error
     * screen.
     */
    private fun startUpiAppIfAvailable(activity: Activity, upiApp: String, upiAppAvailability: UpiAppStatus): ObservableSource<UpiApp> {
        if (upiAppAvailability.isAvailable) {
            return findUpiApp(activity, upiApp)
        } else {
            return Observable.error<UpiApp>(ErrorResult("FE007", "Upi App not available"))
        }
    }

    private fun launchUpiApp(activity: Activity, base64Request: String, checksum: String, requestCode: Int, upiApp: UpiApp) {
        startUpiAppActivity(activity, base64Request, checksum, upiApp, requestCode)
    }

    private fun reportUpiError(activity: Activity, requestCode: Int, throwable: Throwable) {
        // Only ErrorResult failures open the error screen. Any other throwable is dropped, and the
        // calling activity gets no result.
        if (throwable is ErrorResult) {
            startErrorActivity(activity, throwable.code, throwable.description, requestCode)
        }
    }

    /**
     * Matches by case-insensitive label, but the emitted UpiApp carries upiAppName as given by the
     * caller, not the device label. A miss is emitted as an ErrorResult.
     */
    @JvmStatic
    fun findUpiApp(activity: Activity, upiAppName: String): Observable<UpiApp> {
        return Observable.create<UpiApp> { emitter ->
            val app = getListOfUpiAppsInDevice(activity).firstOrNull { app ->
                app.loadLabel(application.packageManager).toString().equals(upiAppName, true)
            }

            if (null == app) {
                emitter.onError(ErrorResult("FE007", "Upi App not available"))
            } else {
                emitter.onNext(UpiApp(app.activityInfo.name, app.activityInfo.packageName, upiAppName, null))
            }
        }
    }

    @JvmStatic
    fun startErrorActivity(activity: Activity, errorCode: String, errorMessage: String, requestCode: Int) {
        val intent = UpiActivity.newErrorIntent(activity, errorCode, errorMessage)
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun GetUpiIntentAppListQuery.Health.toUpiAppHealth(): UpiAppHealth {
        // A null disablePayment counts as enabled. The status is picked from that flag and the
        // message, its rank is stored too, and a missing icon gives an empty iconSrc.
        val disabled = disablePayment ?: false;
        val status = HealthStatus.getObject(disabled, message);
        val iconSrc = icon?.src ?: "";
        return UpiAppHealth(status, disabled, status.rank, message, iconSrc, textColor, backgroundColor);
    }

    @JvmStatic
    fun UpiCollectAvailabilityQuery.Health.toUpiAppHealth(): UpiAppHealth {
        // Does the same mapping as the overload above, for the collect query's health type.
        val disabled = disablePayment ?: false;
        val status = HealthStatus.getObject(disabled, message);
        val iconSrc = icon?.src ?: "";
        return UpiAppHealth(status, disabled, status.rank, message, iconSrc, textColor, backgroundColor);
    }

    @JvmStatic
    fun checkUpiCollectAvailability(base64Request: String, checksum: String, responseListener: ResponseListener<UpiCollectAvailability>) {
        val model = base64Request.asAuthModel()
        val customer = Customer(model.customer.id)
        disposables.add(upiClient.upiCollectAvailability(model.merchantKey, model.accountKey, customer, checksum, base64Request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data -> onCollectAvailability(responseListener, data!!) },
                { error -> responseListener.onEvent(Response.Error(error)) }
            ))
    }

    private fun onCollectAvailability(listener: ResponseListener<UpiCollectAvailability>, data: UpiCollectAvailabilityQuery.Data) {
        data.upiCollectAvailability?.let {
            // Availability is the opposite of isDisabled. When the response has no
            // upiCollectAvailability, the listener gets the default UpiCollectAvailability()
            // instead of an error.
            listener.onEvent(Response.Complete(UpiCollectAvailability(!it.isDisabled, it.health?.toUpiAppHealth())))
        } ?: listener.onEvent(Response.Complete(UpiCollectAvailability()))
    }

    private fun sortUpiAppList(upiApps: ArrayList<UpiApp>) {
        // Sorts ascending by healthStatusIdentifier, with a missing health counted as 0. For
        // example, identifiers 2, none and 1 become none(0), 1, 2. Collections.sort is stable, so
        // apps with equal keys keep their device order.
        Collections.sort(upiApps) { lhs, rhs ->
            val lhsHealthStatus = lhs?.upiHealth?.healthStatusIdentifier ?: 0
            val rhsHealthStatus = rhs?.upiHealth?.healthStatusIdentifier ?: 0
            lhsHealthStatus - rhsHealthStatus
        }
    }

    /**
     * Starts as null, is filled on the first scan, and is never reset here.
     */
    private var resolveInfoCache: List<ResolveInfo>? = null

}
