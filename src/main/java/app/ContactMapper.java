/*
 * Converts Contact models into React Native bridge maps and arrays. toWritableArray maps each
 * contact through toWritableMap and pushes the results, in list order, into a WritableNativeArray.
 * Each map has a fixed set of keys. Null strings are replaced by empty strings and a null loyalty
 * level by 0, so the receiving side sees strings or numbers for those keys instead of null. The
 * social connection status is the one field copied without a default.
 */
package app;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import o.Contact;

public final class ContactMapper {
    public static final WritableNativeArray toWritableArray(List<Contact> list) {
        Iterable<Contact> iterable = list;
        // Presizes the intermediate list to the input's size when the input is a Collection, and
        // to 10 otherwise. An empty list yields an empty array.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(toWritableMap((Contact) it.next()));
        }
        // Maps are built in a first pass and pushed in a second, so the array order matches the
        // list order.
        Iterable<WritableNativeMap> maps = (List) arrayList;
        WritableNativeArray writableNativeArray = new WritableNativeArray();
        for (WritableNativeMap writableNativeMap : maps) {
            writableNativeArray.pushMap((ReadableMap) writableNativeMap);
        }
        return writableNativeArray;
    }

    /**
     * Integer ids and isFollowing are copied as they are. Every string field except the connection
     * status falls back to an empty string.
     */
    public static final WritableNativeMap toWritableMap(Contact model) {
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putInt("id", model.getContactId());
        String value = model.getContactName();
        if (value == null) {
            value = "";
        }
        writableNativeMap.putString("contactName", value);
        String text = model.getPhoneNumber();
        if (text == null) {
            text = "";
        }
        writableNativeMap.putString("phoneNumber", text);
        text = model.getProfilePic();
        if (text == null) {
            text = "";
        }
        writableNativeMap.putString("userProfilePic", text);
        writableNativeMap.putInt("dream11UserId", model.getAccountUserId());
        value = model.getAccountUserGuid();
        if (value == null) {
            value = "";
        }
        writableNativeMap.putString("dream11GUserId", value);
        Number loyaltyLevel = model.getAccountLoyaltyLevel();
        // The level is read through Number.intValue, so a fractional value is truncated. A missing
        // level becomes 0.
        writableNativeMap.putInt("loyaltyLevel", loyaltyLevel != null ? loyaltyLevel.intValue() : 0);
        value = model.getAccountTeamName();
        if (value == null) {
            value = "";
        }
        writableNativeMap.putString("dream11TeamName", value);
        value = model.getAccountUserName();
        if (value == null) {
            value = "";
        }
        writableNativeMap.putString("dream11UserFullName", value);
        String profilePic = model.getAccountProfilePic();
        if (profilePic == null) {
            profilePic = "";
        }
        writableNativeMap.putString("dream11ProfilePic", profilePic);
        writableNativeMap.putBoolean("isFollowing", model.isFollowing());
        // Unlike the other string fields, the connection status has no null default and is passed
        // through unchanged.
        writableNativeMap.putString("mSocialConnectionStatus", model.getSocialConnectionStatus());
        return writableNativeMap;
    }
}
