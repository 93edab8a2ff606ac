/*
 * A message that carries several uploaded files. It can be built three ways: from create params
 * for a fresh send, from an earlier message to send again into a target channel, or from a JSON
 * object. The uploaded files live in _files, and multipleFilesMessageCreateParams holds the
 * request data. toJson$sendbird_release writes the "files" and "params" keys that the JSON
 * constructor reads back. copy$sendbird_release depends on that round trip.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.GsonHolder;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.message.MessageType;
import com.sendbird.android.internal.utils.ConstantsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.params.MultipleFilesMessageCreateParams;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sendbird.android.user.Sender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import runtime.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultipleFilesMessage extends BaseFileMessage {
    /**
     * Mutable so internal code can replace it through the $sendbird_release setter; it is null
     * when the JSON held no "params" object.
     */
    private MultipleFilesMessageCreateParams multipleFilesMessageCreateParams;
    /**
     * Empty for a message built from create params; filled from the earlier message or from the
     * JSON "files" array.
     */
    private final List<UploadedFileInfo> _files;

    @Override
    public String getRequestId() {
        return getReqId();
    }

    public final List<UploadedFileInfo> getFiles() {
        return CollectionsKt.toList(this._files);
    }

    @Override
    public MultipleFilesMessageCreateParams getMessageCreateParams() {
        // Params are hidden once the sending status reports the message as coming from the server,
        // so only locally created messages expose them.
        return getSendingStatus().isFromServer$sendbird_release() ? null : multipleFilesMessageCreateParams;
    }

    @Override
    public boolean isResendable() {
        return super.isResendable();
    }

    /**
     * Builds a new pending message for targetChannel from an earlier one. It gets a fresh request
     * id, the current time, and the current user as sender with their role in that channel;
     * originalMessage goes to the parent.
     */
    public MultipleFilesMessage(
            SendbirdContext context,
            ChannelManager channelManager,
            BaseChannel targetChannel,
            MultipleFilesMessage originalMessage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(targetChannel, "targetChannel");
        Intrinsics.checkNotNullParameter(originalMessage, "originalMessage");
        super(context,
                channelManager,
                targetChannel,
                ConstantsKt.generateRequestId(),
                System.currentTimeMillis(),
                Sender.Companion.toSender$sendbird_release(context.getCurrentUser(), targetChannel.getCurrentUserRole$sendbird_release()),
                SendingStatus.PENDING,
                (BaseMessage) originalMessage,
                null);
        this._files = (List) (new ArrayList());
        // The earlier message's uploaded files are kept, so getFiles on the new message lists the
        // same entries from the start.
        this._files.addAll((Collection) CollectionsKt.toList(originalMessage.getFiles()));
        Iterable files = originalMessage.getFiles();
        Collection<? super UploadableFileInfo> fileInfos = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
        Iterator fileIterator = files.iterator();

        // Each uploaded file becomes an UploadableFileInfo with the same URL, name, type and size;
        // a 2048-byte file with two thumbnails yields an entry with size 2048 and two thumbnail
        // sizes.
        while (fileIterator.hasNext()) {
            Object fileItem = fileIterator.next();
            UploadedFileInfo fileInfo = (UploadedFileInfo) fileItem;
            String url = fileInfo.getUrl();
            String fileName = fileInfo.getFileName();
            String fileType = fileInfo.getFileType();
            int fileSize = fileInfo.getFileSize();
            Iterable thumbnails = fileInfo.getThumbnails();
            Collection<? super ThumbnailSize> thumbnailSizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(thumbnails, 10));
            Iterator thumbnailIterator = thumbnails.iterator();

            while (thumbnailIterator.hasNext()) {
                Object thumbnailItem = thumbnailIterator.next();
                Thumbnail thumbnail = (Thumbnail) thumbnailItem;
                // Only each thumbnail's max width and height are carried into the params.
                ThumbnailSize size = new ThumbnailSize(thumbnail.getMaxWidth(), thumbnail.getMaxHeight());
                thumbnailSizes.add(size);
            }

            Integer boxedFileSize = fileSize;
            List thumbnailSizeList = (List) thumbnailSizes;
            UploadableFileInfo uploadableFileInfo = new UploadableFileInfo(url, fileName, fileType, boxedFileSize, thumbnailSizeList);
            fileInfos.add(uploadableFileInfo);
        }

        // The params are built only from the rebuilt file list; the earlier message's own params
        // object is not read here.
        this.multipleFilesMessageCreateParams = new MultipleFilesMessageCreateParams((List) fileInfos);
    }

    /**
     * Used for a fresh send: the message starts PENDING with a new request id and an empty _files
     * list, and the given params are kept as they are.
     */
    public MultipleFilesMessage(
            SendbirdContext context,
            ChannelManager channelManager,
            BaseChannel channel,
            MultipleFilesMessageCreateParams params) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(params, "params");
        super(context,
                channelManager,
                channel,
                ConstantsKt.generateRequestId(),
                System.currentTimeMillis(),
                Sender.Companion.toSender$sendbird_release(context.getCurrentUser(), channel.getCurrentUserRole$sendbird_release()),
                SendingStatus.PENDING,
                null);
        this._files = (List) (new ArrayList());
        this.multipleFilesMessageCreateParams = params;
    }

    public MultipleFilesMessage(
            SendbirdContext context,
            ChannelManager channelManager,
            JsonObject obj) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(obj, "obj");
        // The parent reads the common message fields from obj before this constructor reads
        // "files" and "params".
        super(context, channelManager, obj, null);
        JsonObject jsonObject = null;
        this._files = (List) (new ArrayList());
        // A missing "files" key yields the empty default, leaving _files empty.
        Iterable fileObjects = JsonObjectExtensionsKt.getAsJsonObjectList(obj, "files", CollectionsKt.emptyList());
        Collection<? super UploadedFileInfo> fileInfos = new ArrayList(CollectionsKt.collectionSizeOrDefault(fileObjects, 10));
        Iterator fileIterator = fileObjects.iterator();

        while (fileIterator.hasNext()) {
            Object fileItem = fileIterator.next();
            JsonObject fileObject = (JsonObject) fileItem;
            // Each JSON object becomes an UploadedFileInfo, added in the array's order.
            UploadedFileInfo fileInfo = new UploadedFileInfo(context, fileObject);
            fileInfos.add(fileInfo);
        }

        this._files.addAll((Collection) (List) fileInfos);
        JsonObject json = JsonObjectExtensionsKt.getJsonObjectOrNull(obj, "params");
        if (json != null) {
            jsonObject = json;
        }

        // Params are deserialized with the shared Gson instance only when "params" is a JSON
        // object; otherwise the field stays null.
        this.multipleFilesMessageCreateParams = jsonObject != null ? (MultipleFilesMessageCreateParams) GsonHolder.INSTANCE.getGson().fromJson((JsonElement) jsonObject, MultipleFilesMessageCreateParams.class) : null;
    }

    public final MultipleFilesMessageCreateParams getMultipleFilesMessageCreateParams$sendbird_release() {
        return this.multipleFilesMessageCreateParams;
    }

    public final void setMultipleFilesMessageCreateParams$sendbird_release(MultipleFilesMessageCreateParams multipleFilesMessageCreateParams) {
        this.multipleFilesMessageCreateParams = multipleFilesMessageCreateParams;
    }

    @Override
    public JsonObject toJson$sendbird_release() {
        JsonObject obj = super.toJson$sendbird_release();
        // The type is written as FILE_MESSAGE, and is_multiple_files_message set to true marks the
        // multiple-file kind.
        obj.addProperty("type", MessageType.FILE_MESSAGE.getValue());
        obj.addProperty("is_multiple_files_message", true);
        Iterable files = this.getFiles();
        Collection<? super JsonObject> fileJsons = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
        Iterator fileIterator = files.iterator();

        while (fileIterator.hasNext()) {
            Object fileItem = fileIterator.next();
            UploadedFileInfo fileInfo = (UploadedFileInfo) fileItem;
            JsonObject fileJson = fileInfo.toJson$sendbird_release();
            fileJsons.add(fileJson);
        }

        // With no files the "files" key is left out, which the JSON constructor reads back as an
        // empty list.
        JsonObjectExtensionsKt.addIfNotEmpty(obj, "files", (Collection) fileJsons);
        MultipleFilesMessageCreateParams params = this.multipleFilesMessageCreateParams;
        // Null params leave out the "params" key, so parsing the result restores null params.
        JsonObjectExtensionsKt.addIfNonNull(obj, "params", params != null ? GsonHolder.INSTANCE.getGson().toJsonTree(params) : null);
        return obj;
    }

    @Override
    public MultipleFilesMessage copy$sendbird_release() {
        Map originalExtras = this.get_extras$sendbird_release();
        // The copy is made by writing this message to JSON and parsing it with the JSON
        // constructor, so it holds exactly what toJson$sendbird_release writes.
        MultipleFilesMessage copy = new MultipleFilesMessage(this.getContext$sendbird_release(), this.getChannelManager$sendbird_release(), this.toJson$sendbird_release());
        Map copyExtras = copy.get_extras$sendbird_release();
        // Extras travel separately: every entry of the original's map is added to the copy's map.
        copyExtras.putAll(originalExtras);
        return copy;
    }

    @Override
    public boolean isAutoResendable$sendbird_release() {
        // This message type is never resent automatically, whatever its status.
        return false;
    }
}
