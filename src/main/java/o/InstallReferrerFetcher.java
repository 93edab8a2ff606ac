/*
 * Reads an install-referrer record, keyed by an app id, from up to two content providers on the
 * device and delivers the newer one through an RxJava Observable. fetch builds a cold Observable
 * that runs emitInstallReferrer on the io scheduler once per subscription. emitInstallReferrer
 * checks whether each provider authority resolves, calls queryReferrer for each one that does and
 * picks a single result by timestamp. queryReferrer turns the first cursor row into a
 * MetaInstallReferrer and closes the cursor on every path. The class holds no mutable state, and
 * INSTANCE only exposes the private constructor.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

public final class InstallReferrerFetcher {
    public static final InstallReferrerFetcher INSTANCE = new InstallReferrerFetcher();

    private InstallReferrerFetcher() {
    }

    /**
     * Immutable value that holds the referrer string, the provider's timestamp and the integer
     * is_ct column. equals and hashCode both use all three fields, so records with identical data
     * from different providers compare equal.
     */
    public static final class MetaInstallReferrer {
        private final long actualTimestamp;
        private final String installReferrer;
        private final int isCT;

        public MetaInstallReferrer(String installReferrer, long actualTimestamp, int isCT) {
            Intrinsics.checkNotNullParameter(installReferrer, "installReferrer");
            this.installReferrer = installReferrer;
            this.actualTimestamp = actualTimestamp;
            this.isCT = isCT;
        }

        public final String getInstallReferrer() {
            return this.installReferrer;
        }

        public final long getActualTimestamp() {
            return this.actualTimestamp;
        }

        public final int getIsCT() {
            return this.isCT;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MetaInstallReferrer)) {
                return false;
            }
            MetaInstallReferrer metaInstallReferrer = (MetaInstallReferrer) o;
            if (!Intrinsics.areEqual((Object) this.installReferrer, (Object) metaInstallReferrer.installReferrer)) {
                return false;
            }
            if (this.actualTimestamp != metaInstallReferrer.actualTimestamp) {
                return false;
            }
            if (this.isCT != metaInstallReferrer.isCT) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Standard 31-multiplier combination: referrer hash, then timestamp hash, then isCT
            // hash, with the running value multiplied by 31 before each addition.
            return (((this.installReferrer.hashCode() * 31) + Long.hashCode(this.actualTimestamp)) * 31) + Integer.hashCode(this.isCT);
        }

        public String toString() {
            return "MIRResponse(installReferrer=" + this.installReferrer + ", actualTimestamp=" + this.actualTimestamp + ", isCT=" + this.isCT + ")";
        }
    }

    /**
     * Only the arguments are checked here. Nothing is queried until subscription, and each
     * subscriber triggers a fresh pair of provider queries.
     */
    public static final Observable<MetaInstallReferrer> fetch(String fbAppID, Context applicationContext) {
        Intrinsics.checkNotNullParameter(fbAppID, "fbAppID");
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        // subscribeOn moves the blocking package-manager and ContentResolver calls off the
        // subscribing thread.
        Observable observable = Observable.create((ObservableOnSubscribe<MetaInstallReferrer>) emitter -> emitInstallReferrer(applicationContext, fbAppID, emitter)).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(observable, "create<MIRResponse> { em…scribeOn(Schedulers.io())");
        return observable;
    }

    // Emits the newer of the Facebook and Instagram referrers, whichever are available.
    private static final void emitInstallReferrer(Context applicationContext, String fbAppID, ObservableEmitter<MetaInstallReferrer> emitter) {
        Intrinsics.checkNotNullParameter(applicationContext, "$applicationContext");
        Intrinsics.checkNotNullParameter(fbAppID, "$fbAppID");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        try {
            // A provider that does not resolve is skipped and its result stays null, rather than
            // failing the stream.
            ProviderInfo facebookProvider = applicationContext.getPackageManager().resolveContentProvider("com.facebook.katana.provider.InstallReferrerProvider", 0);
            MetaInstallReferrer facebookReferrer = null;
            if (facebookProvider != null) {
                ContentResolver contentResolver = applicationContext.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "applicationContext.contentResolver");
                facebookReferrer = queryReferrer(fbAppID, "com.facebook.katana.provider.InstallReferrerProvider", contentResolver);
            }
            MetaInstallReferrer instagramReferrer = null;
            if (applicationContext.getPackageManager().resolveContentProvider("com.instagram.contentprovider.InstallReferrerProvider", 0) != null) {
                ContentResolver contentResolver = applicationContext.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "applicationContext.contentResolver");
                instagramReferrer = queryReferrer(fbAppID, "com.instagram.contentprovider.InstallReferrerProvider", contentResolver);
            }
            // With both records present the larger timestamp wins, and a tie goes to the first
            // provider because of >=. Example: 100 vs 100 emits the first record, while 90 vs 100
            // emits the second.
            if (facebookReferrer != null && instagramReferrer != null) {
                if (facebookReferrer.getActualTimestamp() >= instagramReferrer.getActualTimestamp()) {
                    emitter.onNext(facebookReferrer);
                } else {
                    emitter.onNext(instagramReferrer);
                }
            } else if (facebookReferrer != null) {
                emitter.onNext(facebookReferrer);
            } else if (instagramReferrer != null) {
                emitter.onNext(instagramReferrer);
            } else {
                // If neither provider resolves, or both queries return null, the subscriber gets
                // an error instead of an empty completion.
                emitter.onError(new Throwable("No Data Present for Meta"));
            }
        } catch (Exception e) {
            // queryReferrer already catches its own Exceptions, so this mainly wraps failures from
            // the package manager or from emitting, keeping the cause.
            emitter.onError(new Throwable("Failed to fetch data from Meta", (Throwable) e));
        } finally {
            // Runs after onNext or onError. RxJava's create emitter ignores signals after a
            // terminal event, so a success completes with one item and an error is not followed by
            // completion.
            emitter.onComplete();
        }
    }

    private static final MetaInstallReferrer queryReferrer(String fbAppID, String metaContentProvider, ContentResolver contentResolver) {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(Uri.parse("content://" + metaContentProvider + "/" + fbAppID), new String[]{"install_referrer", "is_ct", "actual_timestamp"}, (String) null, (String[]) null, (String) null);
            // Only the first row is read, and any further rows are ignored.
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                return null;
            }
            int installReferrer = cursor.getColumnIndex("install_referrer");
            int actualTimestamp = cursor.getColumnIndex("actual_timestamp");
            int isCT = cursor.getColumnIndex("is_ct");
            String installReferrerString = cursor.getString(installReferrer);
            long actualTimestampLong = cursor.getLong(actualTimestamp);
            int isCTInt = cursor.getInt(isCT);
            // A null referrer string makes this check throw a NullPointerException. The Exception
            // catch turns that into a reported error and a null result.
            Intrinsics.checkNotNullExpressionValue(installReferrerString, "installReferrer");
            MetaInstallReferrer mIR = new MetaInstallReferrer(installReferrerString, actualTimestampLong, isCTInt);
            cursor.close();
            return mIR;
        } catch (Exception exception) {
            // The failure is reported and swallowed, so one provider failing does not stop the
            // other provider's query.
            ErrorLogger.report(new Throwable("Failed to fetch Meta Install Referrer Data", (Throwable) exception));
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }
}
