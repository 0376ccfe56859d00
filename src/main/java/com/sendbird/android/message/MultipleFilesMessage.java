/*
 * A file message that carries a list of uploaded files and, optionally, the params used to create
 * it. It can be built in three ways. From create params, it is a new pending message with no files
 * yet. From another multi-file message, it is a pending copy that reuses the files and rebuilds
 * params from them. From a server JSON payload, it reads "files" and "params". toJson writes those
 * same keys, and copy relies on that round trip.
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
import java.util.List;
import java.util.Map;

import support.CollectionUtils;

public final class MultipleFilesMessage extends BaseFileMessage {
    /**
     * Filled only in the constructors; no method in this class adds to it later, and getFiles
     * exposes it through CollectionUtils.toList.
     */
    private final List<UploadedFileInfo> _files;
    /**
     * Not final: it is null for payloads without "params", and the setter below can replace it.
     */
    private MultipleFilesMessageCreateParams multipleFilesMessageCreateParams;

    public MultipleFilesMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel, MultipleFilesMessageCreateParams params) {
        // A new outgoing message with a fresh request id, the current time, the current user as
        // sender with their role in baseChannel, and PENDING status. Files start empty, so only
        // the params describe what will be sent.
        super(sendbirdContext, channelManager, baseChannel, ConstantsKt.generateRequestId(), System.currentTimeMillis(), Sender.Companion.toSender$sendbird_release(sendbirdContext.getCurrentUser(), baseChannel.getCurrentUserRole$sendbird_release()), SendingStatus.PENDING, null);
        this._files = new ArrayList();
        this.multipleFilesMessageCreateParams = params;
    }

    public MultipleFilesMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, BaseChannel baseChannel, MultipleFilesMessage multipleFilesMessage) {
        // A pending copy aimed at baseChannel. It is seeded from the original through the
        // BaseMessage copy constructor but gets its own request id and creation time.
        super(sendbirdContext, channelManager, baseChannel, ConstantsKt.generateRequestId(), System.currentTimeMillis(), Sender.Companion.toSender$sendbird_release(sendbirdContext.getCurrentUser(), baseChannel.getCurrentUserRole$sendbird_release()), SendingStatus.PENDING, multipleFilesMessage, null);
        this._files = new ArrayList();
        this._files.addAll(multipleFilesMessage.getFiles());
        // Rebuild upload params from the already uploaded files of the original message.
        Iterable<UploadedFileInfo> files = multipleFilesMessage.getFiles();
        Collection arrayList = new ArrayList(CollectionUtils.sizeOrDefault(files, 10));
        for (UploadedFileInfo uploadedFileInfo : files) {
            String url = uploadedFileInfo.getUrl();
            String fileName = uploadedFileInfo.getFileName();
            String fileType = uploadedFileInfo.getFileType();
            int fileSize = uploadedFileInfo.getFileSize();
            Iterable<Thumbnail> thumbnails = uploadedFileInfo.getThumbnails();
            Collection arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(thumbnails, 10));
            for (Thumbnail thumbnail : thumbnails) {
                arrayList2.add(new ThumbnailSize(thumbnail.getMaxWidth(), thumbnail.getMaxHeight()));
            }
            // Each uploaded file becomes an UploadableFileInfo pointing at its existing url, with
            // the same name, type and size. Each thumbnail keeps only its max width and height as
            // a ThumbnailSize. For example, two files with one thumbnail each give two entries
            // with one size each.
            arrayList.add(new UploadableFileInfo(url, fileName, fileType, Integer.valueOf(fileSize), (List) arrayList2));
        }
        List<UploadableFileInfo> list = (List) arrayList;
        this.multipleFilesMessageCreateParams = new MultipleFilesMessageCreateParams(list);
    }

    public MultipleFilesMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, JsonObject jsonObject) {
        super(sendbirdContext, channelManager, jsonObject, null);
        this._files = new ArrayList();
        // A missing "files" key gives an empty list, so the message then holds no files.
        Iterable<JsonObject> asJsonObjectList = JsonObjectExtensionsKt.getAsJsonObjectList(jsonObject, "files", CollectionUtils.emptyList());
        Collection arrayList = new ArrayList(CollectionUtils.sizeOrDefault(asJsonObjectList, 10));
        for (JsonObject uploadedFileInfo : asJsonObjectList) {
            arrayList.add(new UploadedFileInfo(sendbirdContext, uploadedFileInfo));
        }
        this._files.addAll((List) arrayList);
        JsonObject jsonObjectOrNull = JsonObjectExtensionsKt.getJsonObjectOrNull(jsonObject, "params");
        // "params" is deserialized with the shared Gson instance; when the key is absent, the
        // params stay null.
        this.multipleFilesMessageCreateParams = jsonObjectOrNull == null ? null : (MultipleFilesMessageCreateParams) GsonHolder.INSTANCE.getGson().fromJson((JsonElement) jsonObjectOrNull, MultipleFilesMessageCreateParams.class);
    }

    public final List<UploadedFileInfo> getFiles() {
        return CollectionUtils.toList((Iterable) this._files);
    }

    @Override
    public MultipleFilesMessageCreateParams getMessageCreateParams() {
        // Params are returned only while the sending status does not count as from the server. The
        // getter below returns the field regardless of status.
        return getSendingStatus().isFromServer$sendbird_release() ? null : this.multipleFilesMessageCreateParams;
    }

    public final MultipleFilesMessageCreateParams getMultipleFilesMessageCreateParams$sendbird_release() {
        return this.multipleFilesMessageCreateParams;
    }

    @Override
    public String getRequestId() {
        return getReqId();
    }

    @Override
    public boolean isAutoResendable$sendbird_release() {
        // Never resent automatically, while isResendable keeps the base class rule.
        return false;
    }

    @Override
    public boolean isResendable() {
        return super.isResendable();
    }

    public final void setMultipleFilesMessageCreateParams$sendbird_release(MultipleFilesMessageCreateParams multipleFilesMessageCreateParams) {
        this.multipleFilesMessageCreateParams = multipleFilesMessageCreateParams;
    }

    @Override
    public MultipleFilesMessage copy$sendbird_release() {
        // The extras are read first, the copy is rebuilt from this message's own JSON, and then
        // the extras are added to the copy's map with putAll.
        Map<String, Object> extras = get_extras$sendbird_release();
        MultipleFilesMessage multipleFilesMessage = new MultipleFilesMessage(getContext$sendbird_release(), getChannelManager$sendbird_release(), toJson$sendbird_release());
        multipleFilesMessage.get_extras$sendbird_release().putAll(extras);
        return multipleFilesMessage;
    }

    @Override
    public JsonObject toJson$sendbird_release() {
        JsonObject json = super.toJson$sendbird_release();
        // Writing FILE_MESSAGE with the flag set to true makes MessageFactory route this JSON back
        // to MultipleFilesMessage, even when it holds fewer than two files.
        json.addProperty("type", MessageType.FILE_MESSAGE.getValue());
        json.addProperty("is_multiple_files_message", (Boolean) true);
        Iterable<UploadedFileInfo> files = getFiles();
        Collection arrayList = new ArrayList(CollectionUtils.sizeOrDefault(files, 10));
        for (UploadedFileInfo uploadedFileInfo : files) {
            arrayList.add(uploadedFileInfo.toJson$sendbird_release());
        }
        // An empty file list leaves "files" out; the JSON constructor then reads it as an empty
        // list.
        JsonObjectExtensionsKt.addIfNotEmpty(json, "files", (List) arrayList);
        MultipleFilesMessageCreateParams params = this.multipleFilesMessageCreateParams;
        JsonElement jsonElement = null;
        if (params != null) {
            // Params are serialized with the same Gson instance the JSON constructor reads them
            // with, so they survive the copy round trip.
            jsonElement = GsonHolder.INSTANCE.getGson().toJsonTree(params);
        }
        JsonObjectExtensionsKt.addIfNonNull(json, "params", jsonElement);
        return json;
    }
}
