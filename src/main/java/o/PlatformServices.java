package o;

import android.content.Context;
import android.content.Intent;
import io.reactivex.Observable;

/** The Android services a feature uses: its string resources and the share sheet. */
public class PlatformServices {
    private final Context context;

    public PlatformServices(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public String getFormattedString(int resId, Object... args) {
        return context.getString(resId, args);
    }

    /** Opens the share sheet for the text, with the title as the sheet's title and subject. */
    public void shareText(String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The screen the user is on, as the app's event services know it. */
    public String getScreenName() {
        com.app.dream11.core.factory.ServiceFactory factory = com.app.dream11.core.factory.ServiceFactory.getInstance();
        return factory == null ? null : factory.getServiceProvider().getEventServices().getCurrentScreenName();
    }

    /** The storage-write permission's answer, once. */
    public Observable<com.app.dream11.core.service.PermissionEnum> askForStorageWritePermission() {
        return new shared.DevicePlatformService(context).getMediaService().requestStorageWritePermission();
    }

    public boolean isAppInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens WhatsApp with the text to send. */
    public void shareOnWhatsApp(String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp")
                .putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void copyToClipboard(String text) {
        android.content.ClipboardManager clipboard =
                (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(text, text));
    }

    /** A JPEG copy of the image at the quality (percent), scaled down to fit width x height. */
    public Observable<java.io.File> compressImage(String path, int width, int height, int quality) {
        return new shared.DevicePlatformService(context).getMediaService()
                .compressImage(new java.io.File(path), width, height, quality);
    }

    public boolean deleteFile(java.io.File file) {
        return file.delete();
    }

    public void showToastAtCenter(String text) {
        android.widget.Toast toast = android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT);
        toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** Whether the app may read the phone's contacts. */
    public boolean canReadContacts() {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** How many phone numbers the phone's contacts hold. */
    public int getContactCount() {
        try (android.database.Cursor cursor = queryPhoneNumbers()) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    /**
     * The phone's contacts with a number, as pages of at most pageSize (all in one page when the
     * size is 0 or less), numbers normalized as the device normalizes them; one empty page when
     * there are none. A page is read when it is asked for.
     */
    public io.reactivex.Flowable<java.util.List<PhoneContact>> readContacts(long pageSize) {
        return io.reactivex.Flowable.defer(() -> {
            java.util.List<PhoneContact> contacts = new java.util.ArrayList<>();
            common.DeviceHelper device = com.app.dream11.model.DataHolderFactory.getInstance().getProvider().getDevice();
            try (android.database.Cursor cursor = queryPhoneNumbers()) {
                while (cursor != null && cursor.moveToNext()) {
                    contacts.add(new PhoneContact(cursor.getString(0), device.normalizeMobileNumber(cursor.getString(1)), cursor.getString(2)));
                }
            }
            int size = pageSize > 0 ? (int) pageSize : Math.max(contacts.size(), 1);
            java.util.List<java.util.List<PhoneContact>> pages = new java.util.ArrayList<>();
            for (int start = 0; start < contacts.size(); start += size) {
                pages.add(contacts.subList(start, Math.min(start + size, contacts.size())));
            }
            if (pages.isEmpty()) {
                pages.add(java.util.Collections.emptyList());
            }
            return io.reactivex.Flowable.fromIterable(pages);
        });
    }

    private android.database.Cursor queryPhoneNumbers() {
        android.net.Uri phones = android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        return context.getContentResolver().query(phones, new String[]{
                android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER,
                android.provider.ContactsContract.CommonDataKinds.Phone.PHOTO_URI}, null, null, null);
    }
}
