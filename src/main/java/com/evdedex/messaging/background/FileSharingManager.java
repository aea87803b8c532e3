/*
 * Runs image and voice file uploads, re-uploads, downloads and the pruning of old local files as
 * messages handed to this dispatch queue, so public calls only pack a Bundle and the handler
 * installed in the constructor does the work. Each request registers a listener in a map keyed by
 * task id, puts a task into an upload or download queue, and then waits for a ready socket through
 * waitForConnection, which either notifies the queued tasks at once or registers a broadcast
 * receiver until the connection changes. A single shared timeout message aborts whatever is queued
 * if it fires. When both queues empty, the timeout and the receiver are dropped, and
 * isPendingActions lets a background service know when its work is over.
 */
package com.evdedex.messaging.background;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.evdedex.api.response.types.ConversationState;
import com.evdedex.infra.InternetConnectionService;
import com.evdedex.infra.LocalBroadcastReceiver;
import com.evdedex.infra.configuration.Configuration;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.messaging.R;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.infra.network.socket.SocketState;
import com.evdedex.infra.utils.DateUtils;
import com.evdedex.infra.utils.DispatchQueue;
import com.evdedex.infra.utils.HandleMessageCallback;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.background.filesharing.BaseUploadTask;
import com.evdedex.messaging.background.filesharing.DownloadFileTaskBundle;
import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.background.filesharing.ReUploadFileTaskBundle;
import com.evdedex.messaging.background.filesharing.UploadFileTaskBundle;
import com.evdedex.messaging.background.filesharing.image.DownloadImageTask;
import com.evdedex.messaging.background.filesharing.image.ReUploadImageTaskBundle;
import com.evdedex.messaging.background.filesharing.image.UploadImageTaskBundle;
import com.evdedex.messaging.background.filesharing.voice.DownloadVoiceTask;
import com.evdedex.messaging.background.filesharing.voice.ReUploadVoiceTask;
import com.evdedex.messaging.background.filesharing.voice.UploadVoiceTask;
import com.evdedex.messaging.exception.FileSharingException;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.FileMessage;
import com.evdedex.messaging.network.http.RestRequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Acts both as the dispatch queue that serialises file requests and as the actioner a background
 * service forwards intents to; the listener maps, the two task queues, mSwiftDomain, mRestParams
 * and the broadcast receiver are the state shared by its handlers and task callbacks.
 */
public class FileSharingManager extends DispatchQueue implements BackgroundActionsService.ServiceActioner {

    private static final String TAG = "FileSharingManager";

    /**
     * Upload callbacks: exactly one of these is called per registered upload task id, after which
     * the listener is removed from mFileUploadProgressListener.
     */
    public interface FileUploadProgressListener {
        void onFailedUpload(Throwable error);

        void onDoneUpload();
    }

    /**
     * Download callbacks: called once per file row id; a second download request for the same row
     * replaces the earlier listener, so only the last one registered hears the result.
     */
    public interface FileDownloadProgressListener {
        void onFailedDownload(Throwable error);

        void onDoneDownload();
    }

    private final Context mContext;
    private final Messaging mController;
    /**
     * Certificate list kept with the other connection settings.
     */
    private List<String> mCertificates;

    /**
     * Cached upload and download domain; it is fetched from the accounts controller only while
     * empty, so after the first success every later request reuses it.
     */
    private String mSwiftDomain;
    /**
     * Shared REST parameters handed to every task bundle; refilled from the accounts controller
     * only while isNotValid() reports true.
     */
    private RestRequestParams mRestParams = new RestRequestParams();
    /**
     * Non-null only while a receiver is registered to wait for the connection; waitForConnection
     * creates at most one at a time and unregisterReceiver clears it.
     */
    private LocalBroadcastReceiver mLocalBroadcastReceiver = null;

    /**
     * Private Bundle keys that carry request data from the public entry points through a Message
     * to the handlers that build the tasks.
     */
    private static final String BRAND_ID = "brandId";
    private static final String TARGET_ID = "targetId";
    private static final String FILE_URI = "uri";
    private static final String FILE_URI_LIST = "uriList";
    private static final String CAPTION = "caption";
    private static final String EVENT_ID = "EVENT_ID";
    private static final String MESSAGE_ROW_ID = "messageRowId";
    private static final String RELATIVE_PATH = "relativePath";
    private static final String FILE_ROW_ID = "fileRowId";
    private static final String ORIGINAL_LOCAL_URI_PATH = "ORIGINAL_LOCAL_URI_PATH";
    private static final String THUMBNAIL_LOCAL_URI_PATH = "THUMBNAIL_LOCAL_URI_PATH";
    private static final String ORIGINAL_MESSAGE_TIME = "ORIGINAL_MESSAGE_TIME";
    private static final String ORIGINAL_CONVERSATION_ID = "ORIGINAL_CONVERSATION_ID";
    private static final String FILE_FROM_CAMERA = "fileFromCamera";

    /**
     * Download listeners keyed by file row id, which also serves as the download task id, so the
     * same key is used for registration, duplicate detection and the final callback.
     */
    private final LongSparseArray<FileDownloadProgressListener> mFileDownloadProgressListener = new LongSparseArray<>();
    /**
     * Upload listeners keyed by the int task id carried in Message.arg2 and later passed to the
     * task bundle, so a task's callbacks can find their listener.
     */
    private final SparseArray<FileUploadProgressListener> mFileUploadProgressListener = new SparseArray<>();
    /**
     * Copy-on-write lists are iterated while entries are removed from them (for example in the
     * publish loop of onUploadFinishedSuccessfully); iteration runs over a snapshot, so removal
     * inside the loop does not disturb it.
     */
    private final CopyOnWriteArrayList<BaseUploadTask> mQueuedUploadFiles = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<DownloadFileTask> mQueuedDownloadFiles = new CopyOnWriteArrayList<>();

    /**
     * Static, so ids are unique across every instance; it is read and incremented only inside a
     * lock on the class object, giving 0, 1, 2 and so on in call order.
     */
    private static int UPLOAD_TASK_ID = 0;

    /**
     * Request codes travel in Message.arg1 and are dispatched by the switch in the handler; the
     * timeout code instead travels in Message.what, which is how the handler tells a timeout from
     * a request whose what stays 0.
     */
    private static final int TYPE_UPLOAD_MSG_NEW_IMAGE = 1;
    private static final int TYPE_UPLOAD_MSG_NEW_VOICE = 6;
    private static final int TYPE_DOWNLOAD_MSG_NEW_IMAGE = 2;
    private static final int TYPE_DOWNLOAD_MSG_NEW_VOICE = 7;
    private static final int TYPE_MSG_CONNECTION_TIMEOUT = 3;
    private static final int TYPE_MSG_REMOVE_IMAGE_FILE = 4;
    private static final int TYPE_RE_UPLOAD_MSG_NEW_IMAGE = 5;
    private static final int TYPE_RE_UPLOAD_MSG_NEW_VOICE = 8;
    /**
     * Timeouts in milliseconds read once from configuration; the matching value is armed through
     * setTimeout each time a request of that kind is handled.
     */
    private final int mDownloadTimeoutMs;
    private final int mUploadImageTimeoutMs;
    private final int mUploadVoiceTimeoutMs;

    /**
     * Public intent extra names; the from-service entry points below read their inputs under
     * several of these.
     */
    public static final String SERVICE_EXTRA_FILE_ROW_ID = "service_extra_file_row_id";
    public static final String SERVICE_EXTRA_MESSAGE_ROW_ID = "service_extra_message_row_id";
    public static final String SERVICE_EXTRA_BRAND_ID = "service_extra_brand_id";
    public static final String SERVICE_EXTRA_TARGET_ID = "service_extra_target_id";
    public static final String SERVICE_EXTRA_FILE_URI = "service_extra_file_uri";
    public static final String SERVICE_EXTRA_FILE_SHARING_TYPE = "extra_file_sharing_type";
    public static final String SERVICE_EXTRA_FILE_CAPTION = "service_extra_file_caption";
    public static final String SERVICE_EXTRA_IMAGE_FROM_CAMERA = "service_extra_image_from_camera";
    public static final String SERVICE_EXTRA_MESSAGE = "service_extra_message";
    public static final String SERVICE_EXTRA_EVENT_ID = "service_extra_event_id";
    public static final String SERVICE_EXTRA_ORIGINAL_MESSAGE_TIME = "extra_original_message_time";
    public static final String SERVICE_EXTRA_CONVERSATION_ID = "extra_conversation_id";

    /**
     * Reads the three timeouts before installing the handler, so every handled message sees final
     * timeout values.
     */
    public FileSharingManager(Messaging controller, Context context) {
        super(TAG);
        mContext = context;
        mController = controller;

        mDownloadTimeoutMs = Configuration.getInteger(R.integer.download_file_timeout_ms);
        mUploadImageTimeoutMs = Configuration.getInteger(R.integer.image_upload_timeout_ms);
        mUploadVoiceTimeoutMs = Configuration.getInteger(R.integer.voice_upload_timeout_ms);

        setHandleMessageCallback(new HandleMessageCallback() {
            @Override
            public void onHandleMessage(Message msg) {
                LPMobileLog.d(TAG, "onHandleMessage");
                // A fired timeout only aborts when something is still queued; if both queues
                // drained first, the stale timeout is ignored.
                if (msg.what == TYPE_MSG_CONNECTION_TIMEOUT) {
                    if (!mQueuedUploadFiles.isEmpty() || !mQueuedDownloadFiles.isEmpty()) {
                        LPMobileLog.d(TAG, "Timeout for sending files. aborting.");
                        abortConnection();
                    }
                } else {
                    // Every other message is a request whose type is in arg1; an arg1 with no
                    // matching case is dropped without effect.
                    switch (msg.arg1) {
                        case TYPE_UPLOAD_MSG_NEW_IMAGE: {
                            handleNewUploadRequest(FileSharingType.IMAGE, msg);
                            break;
                        }
                        case TYPE_UPLOAD_MSG_NEW_VOICE: {
                            handleNewUploadRequest(FileSharingType.VOICE, msg);
                            break;
                        }
                        case TYPE_DOWNLOAD_MSG_NEW_IMAGE: {
                            handleNewDownloadRequest(FileSharingType.IMAGE, msg);
                            break;
                        }
                        case TYPE_DOWNLOAD_MSG_NEW_VOICE: {
                            handleNewDownloadRequest(FileSharingType.VOICE, msg);
                            break;
                        }
                        case TYPE_RE_UPLOAD_MSG_NEW_IMAGE: {
                            handleReUploadRequest(FileSharingType.IMAGE, msg);
                            break;
                        }
                        case TYPE_RE_UPLOAD_MSG_NEW_VOICE: {
                            handleReUploadRequest(FileSharingType.VOICE, msg);
                            break;
                        }
                        // Carries the oldest file paths chosen by removeMultipleOlderFiles; a
                        // missing list means nothing is deleted.
                        case TYPE_MSG_REMOVE_IMAGE_FILE: {
                            final Bundle data = msg.getData();
                            ArrayList<String> fileUris = data.getStringArrayList(FILE_URI_LIST);
                            final String targetId = data.getString(TARGET_ID);

                            if (fileUris != null) {
                                createAndRunNewRemoveOldImageFileTask(targetId, fileUris);
                            }
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps the sharing type to a request code, packs the request into a Bundle and hands it to the
     * queue, unless a download for the same file row id is already pending.
     */
    public void downloadFile(FileSharingType fileSharingType,
                             String brandId,
                             String targetId,
                             String relativePath,
                             long messageRowId,
                             long fileRowId,
                             String conversationId,
                             FileDownloadProgressListener fileProgressListener) {

        // Any type outside IMAGE and VOICE leaves -1 here and returns before anything is
        // registered, so no listener is called.
        int type = -1;
        switch (fileSharingType){
            case IMAGE:
                type = TYPE_DOWNLOAD_MSG_NEW_IMAGE;
                break;
            case VOICE:
                type = TYPE_DOWNLOAD_MSG_NEW_VOICE;
                break;
        }
        if(type == -1){
            LPMobileLog.e(TAG, "downloadFile: no FileSharingType defined. Return without downloading message");
            return;
        }

        Message msg = new Message();
        Bundle bundle = new Bundle();

        msg.arg1 = type;
        bundle.putString(BRAND_ID, brandId);
        bundle.putString(TARGET_ID, targetId);
        bundle.putString(RELATIVE_PATH, relativePath);
        bundle.putLong(FILE_ROW_ID, fileRowId);
        bundle.putLong(MESSAGE_ROW_ID, messageRowId);
        bundle.putString(ORIGINAL_CONVERSATION_ID, conversationId);
        msg.setData(bundle);

        // A listener already present for this row means a task is pending; only the listener is
        // swapped so the running task reports to the newest caller, and no second message is sent.
        // For example two calls with fileRowId 42 queue one task, and only the second listener is
        // told of its result.
        if (mFileDownloadProgressListener.get(fileRowId) == null) {

            LPMobileLog.d(TAG, "Adding download image task");
            mFileDownloadProgressListener.put(fileRowId, fileProgressListener);
            sendMessage(msg);
        } else {
            LPMobileLog.d(TAG, "Adding download file listener, task for this file is already exists.");
            mFileDownloadProgressListener.put(fileRowId, fileProgressListener);
        }
    }

    /**
     * Queues an upload: any type other than IMAGE is sent as a voice upload; the new task id in
     * arg2 ties the handled message back to fileProgressListener.
     */
    public void uploadFile(FileSharingType fileSharingType,
                           String brandId,
                           String targetId,
                           String uri,
                           String caption,
                           boolean fileFromCamera,
                           FileUploadProgressListener fileProgressListener) {
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();

        if (fileSharingType == FileSharingType.IMAGE) {
            msg.arg1 = TYPE_UPLOAD_MSG_NEW_IMAGE;
        } else {
            msg.arg1 = TYPE_UPLOAD_MSG_NEW_VOICE;
        }
        bundle.putString(BRAND_ID, brandId);
        bundle.putString(TARGET_ID, targetId);
        bundle.putString(FILE_URI, uri);
        bundle.putString(CAPTION, caption);
        bundle.putBoolean(FILE_FROM_CAMERA, fileFromCamera);
        msg.setData(bundle);
        // The increment and the map insert are done under one lock so two concurrent callers
        // cannot share an id, and the listener is in place before the message can be handled.
        synchronized (FileSharingManager.class) {
            msg.arg2 = UPLOAD_TASK_ID++;
            mFileUploadProgressListener.put(msg.arg2, fileProgressListener);
        }

        // The listener is stored before sending so the handler always finds it when reporting an
        // early failure.
        sendMessage(msg);
    }

    /**
     * Loads the stored file by its row id and queues a new re-upload task for it.
     *
     * @param eventId              event id of the failed message.
     * @param fileProgressListener listener notified when the re-upload is done or failed.
     */
    public void reUploadFile(final FileSharingType fileSharingType,
                             final String brandId,
                             final String targetId,
                             final String caption,
                             final String eventId,
                             final long originalMessageTime,
                             final long fileRowId,
                             FileUploadProgressListener fileProgressListener) {
        // Captured so the database callback, which runs as an anonymous class, can send the
        // message to this queue.
        final FileSharingManager fileSharingManager = this;
        // The stored file record supplies the original local path and preview; only after the
        // background query returns is the re-upload message built and sent, so nothing reaches the
        // queue until the record is loaded.
        mController.amsFiles.getFileByFileRowId(fileRowId).setPostQueryOnBackground(new DataBaseCommand.QueryCallback<FileMessage>() {
            @Override
            public void onResult(FileMessage fileMessage) {
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();

                if (fileSharingType == FileSharingType.IMAGE) {
                    msg.arg1 = TYPE_RE_UPLOAD_MSG_NEW_IMAGE;
                } else {
                    msg.arg1 = TYPE_RE_UPLOAD_MSG_NEW_VOICE;
                }

                bundle.putString(BRAND_ID, brandId);
                bundle.putString(TARGET_ID, targetId);
                bundle.putString(EVENT_ID, eventId);
                bundle.putLong(ORIGINAL_MESSAGE_TIME, originalMessageTime);
                bundle.putLong(FILE_ROW_ID, fileRowId);
                // A record with no local url yields a null path here, which handleReUploadRequest
                // turns into an immediate failure for this listener.
                bundle.putString(ORIGINAL_LOCAL_URI_PATH, fileMessage.getLocalUrl());
                bundle.putString(THUMBNAIL_LOCAL_URI_PATH, fileMessage.getPreview());
                bundle.putString(CAPTION, caption);
                msg.setData(bundle);

                // Same id scheme as uploadFile, so uploads and re-uploads share one sequence of
                // task ids.
                synchronized (FileSharingManager.class) {
                    msg.arg2 = UPLOAD_TASK_ID++;
                    mFileUploadProgressListener.put(msg.arg2, fileProgressListener);
                }

                fileSharingManager.sendMessage(msg);
            }
        }).execute();
    }

    /**
     * Counts stored local paths of the given types for targetId in the background and, if the
     * count is above maxNumberOfStoredFiles, asks for the surplus oldest paths and sends them to
     * the queue for deletion.
     */
    public void removeMultipleOlderFiles(final String targetId, final int maxNumberOfStoredFiles, @Nullable String fileTypesString) {
        LPMobileLog.d(TAG, "removeMultipleOlderFiles: removing older files if greater than: " + maxNumberOfStoredFiles +
                ". fileTypeString: " + fileTypesString);
        final String fileTypes = fileTypesString;
        final FileSharingManager fileSharingManager = this;
        MessagingFactory.getInstance().getController().amsFiles.getNumOfLocalPathFromDB(targetId, fileTypesString).setPostQueryOnBackground(new DataBaseCommand.QueryCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
                LPMobileLog.d(TAG, "removeMultipleOlderFiles: number of localUrl exist in DB: " + result + " (fileTypeString = " + fileTypes + ")");
                //only if the number of local path exist in db is greater than the MAX allowed -> we should delete those local paths (and savings only the most recent)
                if (result > maxNumberOfStoredFiles) {
                    // Only the excess is removed: with 25 stored paths and a maximum of 20,
                    // amountToRemove is 5, so the five oldest paths are fetched and the most
                    // recent 20 stay.
                    int amountToRemove = result - maxNumberOfStoredFiles;
                    // This runs inside the background callback, so the second query is run
                    // synchronously to get the list before deciding whether to send the removal
                    // message.
                    ArrayList<String> fileList = MessagingFactory.getInstance().getController().amsFiles.getMultipleOldestLocalPathFromDB(targetId, amountToRemove, fileTypes).executeSynchronously();
                    if (fileList != null) {
                        LPMobileLog.d(TAG, "removeMultipleOlderFiles: going to remove older files: " + fileList);
                        Message msg = Message.obtain();
                        Bundle bundle = new Bundle();
                        msg.arg1 = TYPE_MSG_REMOVE_IMAGE_FILE;
                        bundle.putStringArrayList(FILE_URI_LIST, fileList);
                        bundle.putString(TARGET_ID, targetId);
                        msg.setData(bundle);
                        fileSharingManager.sendMessage(msg);
                    } else {
                        LPMobileLog.w(TAG, "onResult: received empty localUrl");
                    }
                }
            }
        }).execute();
    }

    /**
     * Joins the message row ids of queued upload tasks in queue order with commas and cuts the
     * final comma; rows 12 and 15 give "12,15", and an empty queue gives "".
     */
    public String getInProgressUploadMessageRowIdsString() {
        final StringBuilder messageRowIdString = new StringBuilder();
        for (BaseUploadTask uploadTask : mQueuedUploadFiles) {
            messageRowIdString.append(uploadTask.getMessageRowId());
            messageRowIdString.append(",");
        }
        if (messageRowIdString.length() > 0) {
            return messageRowIdString.substring(0, messageRowIdString.length() - 1);

        } else {
            return "";
        }
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Unpacks a download request, refreshes the service URLs the task bundle needs, arms the
     * download timeout and builds the task.
     */
    private void handleNewDownloadRequest(FileSharingType fileSharingType, Message msg) {
        final Bundle data = msg.getData();
        final String brandId = data.getString(BRAND_ID);
        final String targetId = data.getString(TARGET_ID);
        final String relativePath = data.getString(RELATIVE_PATH);
        final long fileRowId = data.getLong(FILE_ROW_ID);
        final long messageRowId = data.getLong(MESSAGE_ROW_ID);
        final String conversationId = data.getString(ORIGINAL_CONVERSATION_ID);
        LPMobileLog.d(TAG, "runNewDownloadFileTask: data.getString(RELATIVE_PATH) = " + data.getString(RELATIVE_PATH) +
                " fileRowId = " + fileRowId +
                " messageRowId = "  + messageRowId +
                " conversationId = "  + conversationId
        );

        // Must precede the task build, because the bundle copies mSwiftDomain and mRestParams as
        // they stand at that moment.
        updateServicesUrl(brandId);
        setTimeout(mDownloadTimeoutMs);

        // The file row id is passed twice: once as the row and once as the task id, which is the
        // key the download listener was stored under.
        runNewDownloadFileTask(fileSharingType, brandId, targetId, relativePath, messageRowId, fileRowId, fileRowId, conversationId);
    }

    /**
     * Unpacks an upload request, builds an image or voice upload task with the current service
     * URLs, arms that type's timeout and starts it; a missing URI or a failing bundle build
     * reports to the listener at once.
     */
    private void handleNewUploadRequest(FileSharingType fileSharingType, Message msg) {
        final Bundle data = msg.getData();
        final String brandId = data.getString(BRAND_ID);
        final String targetId = data.getString(TARGET_ID);
        // A missing FILE_URI fails the upload.
        final String fileUri = data.getString(FILE_URI);
        // The listener is removed right after being failed so a task id is never answered twice,
        // and checkNoMoreUploadTasks may then release the timeout and receiver.
        if (fileUri == null) {
            LPMobileLog.e(TAG, "handleNewUploadRequest: missing file uri");
            mFileUploadProgressListener.get(msg.arg2).onFailedUpload(new FileSharingException("Missing file uri"));
            mFileUploadProgressListener.remove(msg.arg2);
            checkNoMoreUploadTasks();
            return;
        }
        final Uri filePath = Uri.parse(fileUri);
        final String caption = data.getString(CAPTION);
        final boolean fileFromCamera = data.getBoolean(FILE_FROM_CAMERA, false);

        LPMobileLog.d(TAG, "runNewUploadFileTask: data.getString(FILE_URI) = " + data.getString(FILE_URI));

        // Refreshes the cached domain and REST parameters before they are copied into the bundle;
        // if no domain can be found, queued tasks are aborted.
        updateServicesUrl(brandId);

        // arg2 carries the id chosen in uploadFile or reUploadFile and is used as the key for
        // every listener lookup for this task.
        int currentTaskId = msg.arg2;

        BaseUploadTask currentUploadFileTask;
       try{
            currentUploadFileTask = null;

           // Image bundles also take the camera flag; voice bundles use the plain upload bundle
           // without it.
           if (fileSharingType == FileSharingType.IMAGE){
               UploadImageTaskBundle bundle = new UploadImageTaskBundle();
               bundle
                       .addMessage(mController.getMaskedMessage(brandId, caption))
                       .addBrandId(brandId)
                       .addTargetId(targetId)
                       .addFileUri(filePath)
                       .addSwiftDomain(mSwiftDomain)
                       .addRestDomain(mRestParams)
                       .addImageFromCamera(fileFromCamera)
                       .build(currentTaskId, mContext);
               currentUploadFileTask = new UploadImageTask(bundle, mUploadImageTimeoutMs);
               // Arming the timer replaces any earlier pending timeout, so one timer covers the
               // whole set of queued files and is restarted by each new request.
               setTimeout(mUploadImageTimeoutMs);

           } else if(fileSharingType == FileSharingType.VOICE){
               UploadFileTaskBundle bundle = new UploadFileTaskBundle();
               bundle
                       .addMessage(mController.getMaskedMessage(brandId, caption))
                       .addBrandId(brandId)
                       .addTargetId(targetId)
                       .addFileUri(filePath)
                       .addSwiftDomain(mSwiftDomain)
                       .addRestDomain(mRestParams)
                       .build(currentTaskId, mContext);
               currentUploadFileTask = new UploadVoiceTask(bundle, mUploadVoiceTimeoutMs);
               setTimeout(mUploadVoiceTimeoutMs);
           }
           if(currentUploadFileTask == null){
               LPMobileLog.e(TAG, "handleNewUploadRequest: cannot crate UploadTask");
               return;
           }
       }catch (FileSharingException e){
           LPMobileLog.e(TAG,e);
           mFileUploadProgressListener.get(currentTaskId).onFailedUpload(e);
           mFileUploadProgressListener.remove(currentTaskId);
           checkNoMoreUploadTasks();
           return;
       }
        runNewUploadFileTask(currentUploadFileTask, brandId, currentTaskId);

    }

    /**
     * Starts a re-upload for a failed message unless a task with the same event id is already
     * queued, then builds the image or voice re-upload task from the stored local paths.
     */
    private void handleReUploadRequest(FileSharingType fileSharingType, Message msg) {
        final Bundle data = msg.getData();
        final String eventId = data.getString(EVENT_ID);
        int currentReUploadFileTaskId = msg.arg2;

        // Comparing event ids with TextUtils.equals also matches two null ids, so a null event id
        // is treated as already in progress if any queued task has none.
        for (BaseUploadTask currentUploadFileTask : mQueuedUploadFiles) {
            String currentTaskEventId = currentUploadFileTask.getEventId();
            LPMobileLog.d(TAG, "createNewReUploadImageTask: event id: " + eventId + " taskEventid =" + currentTaskEventId);
            if (TextUtils.equals(currentTaskEventId, eventId)) {
                //in case ReUploadFileTask is not yet ready to be sent,
                //the UploadTask list will hold the UploadTask and ReUploadTask that will create it.
                // in case UploadFileTask is still in progress UploadTask list will hold only the UploadTask.
                // in both cases, we will not start another ReUploadTask.
                LPMobileLog.d(TAG, "createNewReUploadImageTask: event id: " + eventId + " is already in progress. no need to resend.");
                return;
            }
        }

        final String brandId = data.getString(BRAND_ID);
        final String targetId = data.getString(TARGET_ID);
        final String caption = data.getString(CAPTION);
        final String originalLocalUriPath = data.getString(ORIGINAL_LOCAL_URI_PATH);
        // Without the original file there is nothing to re-send, so the listener is failed before
        // any URL lookup or timer is set.
        if (originalLocalUriPath == null) {
            LPMobileLog.e(TAG, "handleReUploadRequest: missing original local path");
            mFileUploadProgressListener.get(currentReUploadFileTaskId).onFailedUpload(new FileSharingException("Missing original local path"));
            mFileUploadProgressListener.remove(currentReUploadFileTaskId);
            checkNoMoreUploadTasks();
            return;
        }
        final String thumbnailLocalUriPath = data.getString(THUMBNAIL_LOCAL_URI_PATH);
        final long originalMessageTime = data.getLong(ORIGINAL_MESSAGE_TIME);
        final long fileRowId = data.getLong(FILE_ROW_ID);
        // Defaults to false when the key is absent from the Bundle.
        final boolean fileFromCamera = data.getBoolean(FILE_FROM_CAMERA, false);
        LPMobileLog.d(TAG, "createNewReUploadImageTask: thumbnailLocalUriPath = " + thumbnailLocalUriPath);

        updateServicesUrl(brandId);
        BaseUploadTask currentUploadFileTask = null;
        try{
            if(fileSharingType == FileSharingType.IMAGE){
                ReUploadImageTaskBundle bundle = new ReUploadImageTaskBundle();
                bundle
                        .addFileRowId(fileRowId)
                        .addOriginalLocalPath(originalLocalUriPath)
                        .addThumbnailLocalPath(thumbnailLocalUriPath)
                        .addEventID(eventId)
                        .addOriginalMessageTime(originalMessageTime)
                        .addBrandId(brandId)
                        .addTargetId(targetId)
                        .addFileUri(Uri.parse(originalLocalUriPath))
                        .addSwiftDomain(mSwiftDomain)
                        .addRestDomain(mRestParams)
                        .addMessage(mController.getMaskedMessage(brandId, caption))
                        .addImageFromCamera(fileFromCamera)
                        .build(currentReUploadFileTaskId,mContext);
                currentUploadFileTask  = new ReUploadImageTask(bundle, mUploadImageTimeoutMs);
                setTimeout(mUploadImageTimeoutMs);
            } else if(fileSharingType == FileSharingType.VOICE){
                ReUploadFileTaskBundle bundle = new ReUploadFileTaskBundle();
                bundle
                        .addFileRowId(fileRowId)
                        .addEventID(eventId)
                        .addOriginalMessageTime(originalMessageTime)
                        .addMessage(mController.getMaskedMessage(brandId, caption))
                        .addBrandId(brandId)
                        .addTargetId(targetId)
                        .addFileUri(Uri.parse(originalLocalUriPath))
                        .addSwiftDomain(mSwiftDomain)
                        .addRestDomain(mRestParams)
                        .build(currentReUploadFileTaskId,mContext);
                currentUploadFileTask = new ReUploadVoiceTask(bundle, mUploadVoiceTimeoutMs);
                setTimeout(mUploadVoiceTimeoutMs);
            }
            // Reached only for a type other than IMAGE or VOICE; the method returns without
            // queuing a task.
            if(currentUploadFileTask == null){
                LPMobileLog.e(TAG,"handleNewUploadRequest: uploadFileTask is null");
                return;
            }
        }catch (FileSharingException e){
            LPMobileLog.e(TAG,e);
            mFileUploadProgressListener.get(currentReUploadFileTaskId).onFailedUpload(e);
            mFileUploadProgressListener.remove(currentReUploadFileTaskId);
            checkNoMoreUploadTasks();
            return;
        }
        // Queued under the re-upload's own task id, so its result reaches the listener registered
        // in reUploadFile.
        runNewUploadFileTask(currentUploadFileTask, brandId, currentReUploadFileTaskId);

    }

    /**
     * Both caches are refreshed before any task bundle is built, since bundles take copies of
     * their values.
     */
    private void updateServicesUrl(String brandId) {
        updateSwiftDomain(brandId);
        updateRestParams(brandId);
    }

    /**
     * Removing first keeps a single pending timeout; the new one fires after the given delay
     * unless removeTimer runs before then.
     */
    private void setTimeout(int timeout) {
        removeTimer();
        Message msg = new Message();
        msg.what = TYPE_MSG_CONNECTION_TIMEOUT;
        sendMessage(msg, timeout);
    }

    /**
     * Called when all work is done so a leftover timeout cannot abort a later request.
     */
    private void removeTimer() {
        removeMessage(TYPE_MSG_CONNECTION_TIMEOUT);
    }

    private void updateSwiftDomain(String brandId) {
        // Fetched only while empty, so a domain found once is reused for every later brand id as
        // well.
        if (TextUtils.isEmpty(mSwiftDomain)) {
            mSwiftDomain = mController.mAccountsController.getServiceUrl(brandId, "swift");
            // Still empty after the lookup means no task can reach the file service, so every
            // queued task is told the connection is unavailable.
            if (TextUtils.isEmpty(mSwiftDomain)) {
                LPMobileLog.w(TAG, "No swift url from csds! can;t upload image.");
                abortConnection();
            }
        }
    }

    /**
     * Once valid, the parameters are kept; a failed fill leaves them invalid, so the next request
     * tries again.
     */
    private void updateRestParams(String brandId) {
        if (mRestParams.isNotValid()) {
            String asyncMessagingEntFullDomainName = mController.mAccountsController.getServiceUrl(brandId, "asyncMessagingEnt");
            mRestParams.setParams(brandId, asyncMessagingEntFullDomainName, mController.mAccountsController.getToken(brandId), mController.mAccountsController.getCertificatePinningKeys(brandId));

            if (mRestParams.isNotValid()) {
                LPMobileLog.w(TAG, "No asyncMessagingEnt url from csds! can;t upload image.");
            }
        }
    }

    /**
     * Wires the task's callbacks to this manager, queues the task and starts it; the callbacks
     * drive waiting for the socket, ordered publishing and failure reporting.
     */
    private void runNewUploadFileTask(final BaseUploadTask uploadFileTask, final String brandId, final int currentTaskId) {
        uploadFileTask.setCallBack(new UploadFileTaskCallback() {
            @Override
            public void onFileAddedToDB() {
                // The file is recorded locally before the network is needed, so waiting for the
                // socket starts only after that step.
                waitForConnection(brandId);
            }

            @Override
            public void onUploadFinishedSuccessfully(final BaseUploadTask currentUploadFileTask) {
                // Posted to the queue so publishing runs in order with the other handled messages
                // rather than on the thread that reported completion.
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        boolean isNetworkAvailable = InternetConnectionService.isNetworkAvailable();
                        // With network present but the socket neither open nor connecting, the
                        // file cannot be published, so the task is failed instead; without network
                        // this check is false and publishing goes ahead.
                        if (isNetworkAvailable && isSocketClose(brandId)) {
                            LPMobileLog.w(TAG, "onUploadFinishedSuccessfully: Socket is closed, Failing Message. " + currentUploadFileTask.getEventId());
                            onUploadFailed(currentUploadFileTask, new Exception("No open socket"));
                        } else {
                            // Publishes in queue order and stops at the first task still
                            // uploading, so a later file never overtakes an earlier one. With A
                            // still running and B done, B's completion publishes nothing; when A
                            // then completes, the loop publishes A and then B.
                            for (BaseUploadTask otherUploadFileTask : mQueuedUploadFiles) {
                                if (otherUploadFileTask.isUploadCompleted()) {
                                    LPMobileLog.d(TAG, "onUploadFinishedSuccessfully: isUploadCompleted, sending message " + otherUploadFileTask.getEventId());
                                    otherUploadFileTask.sendPublishFile(false);
                                    mQueuedUploadFiles.remove(otherUploadFileTask);
                                    // This id shadows the callback's own task id so each published
                                    // task answers its own listener.
                                    int currentTaskId = otherUploadFileTask.getTaskId();
                                    LPMobileLog.d(TAG, "sending message " +  otherUploadFileTask.getEventId() + " currentTaskId = " + currentTaskId);
                                    mFileUploadProgressListener.get(currentTaskId).onDoneUpload();
                                    mFileUploadProgressListener.remove(currentTaskId);
                                } else {
                                    LPMobileLog.d(TAG, "onUploadFinishedSuccessfully: isUploadCompleted, waiting for earlier messages... " + otherUploadFileTask.getEventId());
                                    return;
                                }
                            }
                            // Reached only when every queued task was completed and published,
                            // which empties the queue and lets the timer and receiver go.
                            checkNoMoreUploadTasks();
                        }
                    }
                });

            }

            @Override
            public void onUploadFailed(final BaseUploadTask currentUploadFileTask, Throwable exception) {
                LPMobileLog.d(TAG, "get: " + currentTaskId);
                mQueuedUploadFiles.remove(currentUploadFileTask);
                mFileUploadProgressListener.get(currentTaskId).onFailedUpload(exception);
                mFileUploadProgressListener.remove(currentTaskId);
                checkNoMoreUploadTasks();
                LPMobileLog.w(TAG, "onUploadFailed: Upload Failed!. exception = " + exception.getMessage() + currentUploadFileTask.getEventId());
            }
        });
        // Queued before starting so that callbacks fired by startUpload already find the task in
        // the queue and in isFilesInProgress.
        mQueuedUploadFiles.add(uploadFileTask);
        uploadFileTask.startUpload();
    }

    /**
     * Builds a download task, queues it and waits for the connection. If the task cannot be built,
     * nothing is queued and the listener is told of the failure.
     */
    private void runNewDownloadFileTask(FileSharingType fileSharingType,
                                        final String brandId,
                                        final String targetId,
                                        final String relativePath,
                                        final long messageRowId,
                                        final long fileRowId,
                                        final long currentDownloadFileTaskId,
                                        final String conversationId) {

        LPMobileLog.d(TAG, "runNewDownloadFileTask: relativePath = " + relativePath);
        final DownloadFileTask downloadFileTask;
        try{
            DownloadFileTaskBundle bundle = new DownloadFileTaskBundle();
            bundle
                    .addRelativePath(relativePath)
                    .addBrandId(brandId)
                    .addMessageRowId(messageRowId)
                    .addFileRowId(fileRowId)
                    .addTargetId(targetId)
                    .addSwiftDomain(mSwiftDomain)
                    .addRestDomain(mRestParams)
                    .addConversationId(conversationId)
                    .build(currentDownloadFileTaskId,mContext);
            // Unknown types throw here and land in the catch with the other build failures.
            downloadFileTask = createDownloadFileTask(fileSharingType, bundle);
        }catch (FileSharingException e){
            LPMobileLog.e(TAG, "runNewDownloadFileTask: cannot create downloadTask");
            // The task id equals the file row id, which is the key downloadFile stored the
            // listener under.
            mFileDownloadProgressListener.get(currentDownloadFileTaskId).onFailedDownload(e);
            mFileDownloadProgressListener.remove(currentDownloadFileTaskId);
            checkNoMoreDownloadTasks();
            return;
        }
        downloadFileTask.setCallBack(new DownloadFileTaskCallback() {
            @Override
            public void onReadyToGetUrl() {
                boolean runViaRest = false;
                boolean isNetworkAvailable = InternetConnectionService.isNetworkAvailable();
                if (isNetworkAvailable && isSocketClose(brandId)) {
                    runViaRest = true;
                    LPMobileLog.w(TAG, "onReadyToGetUrl: Socket is closed, running via rest");

                }
                LPMobileLog.w(TAG, "onReadyToGetUrl: running via rest = " + runViaRest);

                // Runs synchronously inside the callback so the decision is made before
                // startDownload; a missing conversation leaves the socket choice unchanged.
                final Conversation conversation = mController.amsConversations.getConversationById(brandId, conversationId).executeSynchronously();
                // a conversation closed more than 24 hours ago is also downloaded via rest
                runViaRest = runViaRest || (conversation != null && conversation.getState() == ConversationState.CLOSE
                        && !DateUtils.isInTheLast24hours(conversation.getEndTimestamp()));

                downloadFileTask.startDownload(runViaRest);
            }

            @Override
            public void onDownloadFinishedSuccessfully(String fullImageLocalPath) {
                mQueuedDownloadFiles.remove(downloadFileTask);
                mFileDownloadProgressListener.get(currentDownloadFileTaskId).onDoneDownload();
                mFileDownloadProgressListener.remove(currentDownloadFileTaskId);
                LPMobileLog.d(TAG, "onDownloadFinishedSuccessfully: Download Completed. fullImageLocalPath = " + fullImageLocalPath);
                checkNoMoreDownloadTasks();
            }

            @Override
            public void onDownloadFailed(DownloadFileTask downloadFileTask, Throwable exception) {
                // Removes the instance passed in by the failing task, while the listener is found
                // through the captured task id.
                mQueuedDownloadFiles.remove(downloadFileTask);
                mFileDownloadProgressListener.get(currentDownloadFileTaskId).onFailedDownload(exception);
                mFileDownloadProgressListener.remove(currentDownloadFileTaskId);
                checkNoMoreDownloadTasks();
                LPMobileLog.w(TAG, "onDownloadFailed: Download Failed!. exception = " + exception.getMessage());
            }
        });
        // Added before waiting so that, when the connection is already ready,
        // updateConnectionAvailable finds this task in the queue.
        mQueuedDownloadFiles.add(downloadFileTask);
        waitForConnection(brandId);
    }

    /**
     * Deletes each listed path that is a regular file and, only when the delete succeeds, clears
     * that local path from the database; paths that are not files, or fail to delete, keep their
     * database entry.
     */
    private void createAndRunNewRemoveOldImageFileTask(final String targetId, final ArrayList<String> imageFilePathList) {
        for (String imageFilePath : imageFilePathList) {
            File imageFile = new File(imageFilePath);
            if (imageFile.isFile()) {
                LPMobileLog.d(TAG, "createAndRunNewRemoveOldImageFileTask: deleting file: " + imageFilePathList);
                if (imageFile.delete()) {
                    LPMobileLog.d(TAG, "createAndRunNewRemoveOldImageFileTask: file removed successfully");
                    MessagingFactory.getInstance().getController().amsFiles.removeLocalPathFromDB(targetId, imageFilePath).setPostQueryOnBackground(new DataBaseCommand.QueryCallback<Integer>() {
                        @Override
                        public void onResult(Integer result) {
                            // The result is the number of rows cleared: 1 is the expected case, 0
                            // means the path was no longer stored, and any other count is logged.
                            if (result == 1) {
                                LPMobileLog.d(TAG, "onResult: Image LocalUrl " + imageFilePathList + " was removed from DB");

                            } else if (result == 0) {
                                LPMobileLog.w(TAG, "onResult: no localUrl was removed");
                            } else {
                                LPMobileLog.w(TAG, "onResult: number of rows removed: " + result);
                            }
                        }
                    }).execute();
                } else {
                    LPMobileLog.w(TAG, "createAndRunNewRemoveOldImageFileTask: file was not removed (" + imageFilePathList + ")");
                }
            } else {
                LPMobileLog.w(TAG, "createAndRunNewRemoveOldImageFileTask: File to remove is not a file (" + imageFilePathList + ")");
            }
        }
    }

    /**
     * Looks up the brand's socket by its connection URL and treats CONNECTING and OPEN as usable;
     * every other state counts as closed.
     */
    private boolean isSocketClose(String brandId) {
        String socketAddress = mController.mAccountsController.getConnectionUrl(brandId);
        SocketManager socketManager = SocketManager.getInstance();
        SocketState socketState = socketManager.getSocketState(socketAddress);
        LPMobileLog.i(TAG, "Current socket state: " + socketState);
        switch (socketState) {
            case CONNECTING:
            case OPEN:
                return false;
            default:
                return true;
        }
    }

    /**
     * Once no upload or download is queued, the timeout and the broadcast receiver are dropped.
     */
    private void checkNoMoreUploadTasks() {
        // Both queues are checked, so a finished upload does not drop the receiver or the timer
        // while downloads are still waiting.
        if (!isFilesInProgress()) {
            LPMobileLog.d(TAG, "Finished handling all the messages");
            removeTimer();
            unregisterReceiver();
        }
    }

    /**
     * Once no upload or download is queued, the timeout and the broadcast receiver are dropped.
     */
    private void checkNoMoreDownloadTasks() {
        if (!isFilesInProgress()) {
            LPMobileLog.d(TAG, "Finished handling all the messages");
            removeTimer();
            unregisterReceiver();
        }
    }

    /**
     * True while either queue holds a task; this is also what the background service sees through
     * isPendingActions.
     */
    private boolean isFilesInProgress() {
        return ((mQueuedUploadFiles.size() > 0) || (mQueuedDownloadFiles.size() > 0));
    }

    @NonNull
    private DownloadFileTask createDownloadFileTask(@NonNull FileSharingType fileSharingType, @NonNull DownloadFileTaskBundle bundle) throws FileSharingException {
        switch (fileSharingType){
            case IMAGE:
                return new DownloadImageTask(bundle);
            case VOICE:
                return new DownloadVoiceTask(bundle);
            default:
                String errorMessage = "createDownloadFileTask: cannot create DownloadFileTask. " +
                        "Received unknown file type: " + fileSharingType;
                LPMobileLog.e(TAG, errorMessage);
                throw new FileSharingException(errorMessage);
        }
    }

    /**
     * If the socket is ready and updated, every queued task is released at once; with no network
     * every queued task is aborted; otherwise one shared receiver listens for socket and
     * connection broadcasts until one of those outcomes arrives.
     */
    private void waitForConnection(final String brandId) {
        LPMobileLog.d(TAG, "waiting for connection..................");
        if (MessagingFactory.getInstance().getController().mConnectionController.isSocketReady(brandId) && MessagingFactory.getInstance().getController().mConnectionController.isUpdated(brandId)) {
            updateConnectionAvailable();
        } else {
            if (!InternetConnectionService.isNetworkAvailable()) {
                abortConnection();
            } else {
                // Only one receiver is registered at a time; later calls while waiting rely on the
                // existing one, which then releases or aborts all queued tasks together.
                if (mLocalBroadcastReceiver == null) {
                    final FileSharingManager fileSharingManager = this;

                    mLocalBroadcastReceiver = new LocalBroadcastReceiver.Builder()
                            .addAction("BROADCAST_AMS_CONNECTION_UPDATE_ACTION")
                            .addAction("BROADCAST_KEY_SOCKET_READY_ACTION")
                            .build(new LocalBroadcastReceiver.IOnReceive() {
                                @Override
                                public void onBroadcastReceived(Context context, Intent intent) {
                                    if (intent.getAction().equals("BROADCAST_KEY_SOCKET_READY_ACTION")) {

                                        String socketBrandId = intent.getStringExtra("BROADCAST_KEY_BRAND_ID");
                                        // Socket broadcasts for other brand ids are ignored; the
                                        // receiver was built for the brand id captured here.
                                        if (brandId.equals(socketBrandId)) {
                                            // A socket reported not ready only leads to an abort
                                            // when there is also no network; otherwise the
                                            // receiver keeps waiting.
                                            if (!intent.getBooleanExtra("BROADCAST_KEY_SOCKET_READY_EXTRA", false)) {
                                                if (!InternetConnectionService.isNetworkAvailable()) {
                                                    fileSharingManager.abortConnection();
                                                }
                                            }
                                        }

                                    } else if (intent.getAction().equals("BROADCAST_AMS_CONNECTION_UPDATE_ACTION")) {
                                        boolean connected = intent.getBooleanExtra("BROADCAST_AMS_CONNECTION_UPDATE_EXTRA", false);
                                        LPMobileLog.d(TAG, "waiting for connection - got update, connected = " + connected);
                                        // A connected update releases every queued task, not only
                                        // those of this brand id; the receiver stays registered
                                        // until a completion check or an abort removes it.
                                        if (connected) {
                                            fileSharingManager.updateConnectionAvailable();
                                        } else if (!InternetConnectionService.isNetworkAvailable()) {
                                            fileSharingManager.abortConnection();
                                        }
                                    }
                                }
                            });

                }
            }
        }
    }

    /**
     * Drops the receiver first so no later broadcast can release tasks, then tells every queued
     * upload and download that the connection is unavailable.
     */
    private void abortConnection() {
        LPMobileLog.d(TAG, "Connection unavailable. aborting waiting tasks..");
        unregisterReceiver();

        for (BaseUploadTask uploadFileTask : mQueuedUploadFiles) {
            uploadFileTask.onConnectionUnavailable();
        }

        for (DownloadFileTask downloadFileTask : mQueuedDownloadFiles) {
            downloadFileTask.onConnectionUnavailable();
        }
    }

    /**
     * Safe to call repeatedly: the null check and the reset make later calls do nothing until a
     * new receiver is built.
     */
    private void unregisterReceiver() {
        if (mLocalBroadcastReceiver != null) {
            mLocalBroadcastReceiver.unregister();
            mLocalBroadcastReceiver = null;
        }
    }

    /**
     * Tells every queued task, uploads first and then downloads, that it may proceed.
     */
    private void updateConnectionAvailable() {
        for (BaseUploadTask uploadFileTask : mQueuedUploadFiles) {
            uploadFileTask.onConnectionAvailable();
        }

        for (DownloadFileTask downloadFileTask : mQueuedDownloadFiles) {
            downloadFileTask.onConnectionAvailable();
        }
    }


    /***********************************************************************************************
     * BackgroundActionsService.ServiceActioner
     **********************************************************************************************/

    @Override
    public void actionFromService(Intent intent, BackgroundActionsService.ServiceActionCallbackListener serviceActionCallbackListener) {
        // Both extras default to -1 when absent, which sends the intent to the failure branch.
        int actionType = intent.getIntExtra("extra_action_type", -1);
        int fileTypeInt = intent.getIntExtra("extra_file_type", -1);
        LPMobileLog.d(TAG, "actionFromService: new action for service. Type = " + actionType);
        if (actionType != -1 && fileTypeInt != -1) {
            // The file type is an ordinal into FileSharingType.values(), so its value must be a
            // valid index in the enum's declared order.
            FileSharingType fileSharingType = FileSharingType.values()[fileTypeInt];
            switch (actionType) {
                case 1: // upload
                    uploadFileFromService(fileSharingType, intent, serviceActionCallbackListener);
                    break;
                case 2: // download
                    downloadFileFromService(fileSharingType, intent, serviceActionCallbackListener);
                    break;
                case 3: // re-upload
                    reUploadFileFromService(fileSharingType, intent, serviceActionCallbackListener);
                    break;
            }
        } else {
            LPMobileLog.e(TAG, "actionFromService: received type -1. Cannot proceed with action");
            // Fails using the brand id from the intent so the service can close out that brand's
            // work.
            serviceActionCallbackListener.onFail(intent.getStringExtra(SERVICE_EXTRA_BRAND_ID));
        }

    }

    @Override
    public boolean isPendingActions() {
        // Lets the background service know whether any upload or download is still queued.
        return isFilesInProgress();
    }

    private void downloadFileFromService(FileSharingType fileSharingType, Intent intent, final BackgroundActionsService.ServiceActionCallbackListener serviceActionCallbackListener) {
        final FileSharingManager fileSharingManager = this;
        final String brandId = intent.getStringExtra(SERVICE_EXTRA_BRAND_ID);
        final String targetId = intent.getStringExtra(SERVICE_EXTRA_TARGET_ID);
        // The file URI extra is passed on as the download's relative path.
        final String swiftUrl = intent.getStringExtra(SERVICE_EXTRA_FILE_URI);
        // Row ids default to -1 when the intent lacks them; that -1 is then the download listener
        // key.
        final long fileRowId = intent.getLongExtra(SERVICE_EXTRA_FILE_ROW_ID, -1);
        final long messageRowId = intent.getLongExtra(SERVICE_EXTRA_MESSAGE_ROW_ID, -1);
        final String conversationId = intent.getStringExtra(SERVICE_EXTRA_CONVERSATION_ID);

        if (TextUtils.isEmpty(swiftUrl)) {
            LPMobileLog.e(TAG, "downloadFile: Error getting one of the required params for uploading a file");
        }

        LPMobileLog.d(TAG, "downloadFile: starting a thread from the service. Download Params: swiftUri=" + swiftUrl);
        downloadFile(fileSharingType, brandId, targetId, swiftUrl, messageRowId, fileRowId, conversationId, new FileDownloadProgressListener() {

            @Override
            public void onFailedDownload(Throwable error) {
                LPMobileLog.e(TAG, "onFailedDownload" + error.getMessage());
                // The toast is posted to the main thread before the service is told of the
                // failure.
                fileSharingManager.showToastMessage(R.string.lp_failed_download_toast_message);
                serviceActionCallbackListener.onFail(brandId);
            }

            @Override
            public void onDoneDownload() {
                serviceActionCallbackListener.onSuccess(brandId);
            }

        });
    }

    private void uploadFileFromService(FileSharingType fileSharingType, Intent intent, final BackgroundActionsService.ServiceActionCallbackListener serviceActionCallbackListener) {
        final FileSharingManager fileSharingManager = this;
        final String brandId = intent.getStringExtra(SERVICE_EXTRA_BRAND_ID);
        String targetId = intent.getStringExtra(SERVICE_EXTRA_TARGET_ID);
        // The URI is passed through even when empty; handleNewUploadRequest fails the upload only
        // when it is null.
        String imageUri = intent.getStringExtra(SERVICE_EXTRA_FILE_URI);
        String caption = intent.getStringExtra(SERVICE_EXTRA_FILE_CAPTION);
        boolean imageFromCamera = intent.getBooleanExtra(SERVICE_EXTRA_IMAGE_FROM_CAMERA, false);

        if (TextUtils.isEmpty(imageUri)) {
            LPMobileLog.e(TAG, "uploadImage: Error getting one of the required params for uploading an image");
        }

        LPMobileLog.d(TAG, "uploadImage: starting a thread from the service. Upload Params: imageUri=" + imageUri);
        uploadFile(fileSharingType, brandId, targetId, imageUri, caption, imageFromCamera, new FileUploadProgressListener() {

            @Override
            public void onFailedUpload(Throwable error) {
                LPMobileLog.e(TAG, "onFailedUpload! " + error.getMessage());
                // The toast is chosen by an exact match on the error text: that one message shows
                // the unsupported-type toast, any other shows the generic upload failure.
                if (error.getMessage().equals("This file type is not supported")) {
                    fileSharingManager.showToastMessage(R.string.lp_failed_file_type_not_supported);
                } else {
                    fileSharingManager.showToastMessage(R.string.lp_failed_upload_toast_message);
                }
                serviceActionCallbackListener.onFail(brandId);
            }

            @Override
            public void onDoneUpload() {
                serviceActionCallbackListener.onSuccess(brandId);
            }

        });
    }

    private void reUploadFileFromService(FileSharingType fileSharingType, Intent intent, final BackgroundActionsService.ServiceActionCallbackListener serviceActionCallbackListener) {
        final FileSharingManager fileSharingManager = this;
        final String brandId = intent.getStringExtra(SERVICE_EXTRA_BRAND_ID);
        String targetId = intent.getStringExtra(SERVICE_EXTRA_TARGET_ID);
        // The message extra is passed on as the re-upload's caption.
        String message = intent.getStringExtra(SERVICE_EXTRA_MESSAGE);
        String eventId = intent.getStringExtra(SERVICE_EXTRA_EVENT_ID);
        // Missing extras default to -1, which is boxed here and unboxed when passed to
        // reUploadFile.
        Long originalMessageTime = intent.getLongExtra(SERVICE_EXTRA_ORIGINAL_MESSAGE_TIME, -1);
        Long fileRowId = intent.getLongExtra(SERVICE_EXTRA_FILE_ROW_ID, -1);

        LPMobileLog.d(TAG, "reUploadImage: starting a thread from the service. Upload Params: eventId = " + eventId + ", fileRowId = " + fileRowId + ", message = " + message);
        reUploadFile(fileSharingType, brandId, targetId, message, eventId, originalMessageTime, fileRowId, new FileUploadProgressListener() {

            @Override
            public void onFailedUpload(Throwable error) {
                LPMobileLog.e(TAG, "onFailedUpload! " + error.getMessage());
                fileSharingManager.showToastMessage(R.string.lp_failed_upload_toast_message);
                serviceActionCallbackListener.onFail(brandId);
            }

            @Override
            public void onDoneUpload() {
                serviceActionCallbackListener.onSuccess(brandId);
            }
        });
    }

    /**
     * A Toast is shown through a Handler on the main looper, so this can be called from the
     * queue's callbacks.
     */
    private void showToastMessage(final int message){
        final FileSharingManager fileSharingManager = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(fileSharingManager.mContext, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
