package com.evdedex.messaging;

import android.content.Context;

import com.evdedex.api.response.model.DeliveryStatusUpdateInfo;
import com.evdedex.api.response.types.TTRType;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.Infra;
import com.evdedex.infra.InternetConnectionService;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.database.DBHelper;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;
import com.evdedex.infra.utils.LPAudioUtils;
import com.evdedex.infra.utils.MaskedMessage;
import com.evdedex.messaging.background.FileSharingManager;
import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.commands.ResendMessageCommand;
import com.evdedex.messaging.commands.ResolveConversationCommand;
import com.evdedex.messaging.commands.SendMessageCommand;
import com.evdedex.messaging.commands.tasks.MessagingEventSubscriptionManager;
import com.evdedex.messaging.controller.AccountsController;
import com.evdedex.messaging.controller.ConnectionsController;
import com.evdedex.messaging.model.AmsConversations;
import com.evdedex.messaging.model.AmsDialogs;
import com.evdedex.messaging.model.AmsFiles;
import com.evdedex.messaging.model.AmsMessages;
import com.evdedex.messaging.model.AmsUsers;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.network.socket.requests.UpdateTTRRequest;

/**
 * The messaging controller: the stores, the accounts and connections of the brand, and the
 * commands the public API runs (connect, send, resolve, urgency, logout).
 */
public class Messaging {

    public final AmsMessages amsMessages;
    public final AmsConversations amsConversations;
    public final AmsDialogs amsDialogs;
    public final AmsUsers amsUsers;
    public final AmsFiles amsFiles;
    public final AccountsController mAccountsController;
    public final ConnectionsController mConnectionController;
    public final EvdeDexEventsProxy mEventsProxy;

    private final MessagingEventSubscriptionManager mSubscriptionManager = new MessagingEventSubscriptionManager();
    private LPAudioUtils mAudioUtils;
    private FileSharingManager mFileSharingManager;
    private String mBrandId;
    private String mAppId;
    private String mCsdsDomain;

    Messaging() {
        amsMessages = new AmsMessages(this);
        amsConversations = new AmsConversations(this);
        amsDialogs = new AmsDialogs(this);
        amsUsers = new AmsUsers();
        amsFiles = new AmsFiles();
        mAccountsController = new AccountsController();
        mConnectionController = new ConnectionsController(this);
        mEventsProxy = new EvdeDexEventsProxy();
    }

    /**
     * The brand, the host app's id and the service-discovery domain come from the host's settings.
     */
    public void init(Context context, String brandId, String appId, String csdsDomain) {
        Infra.instance.init(context);
        mBrandId = brandId;
        mAppId = appId;
        mCsdsDomain = csdsDomain;
        mConnectionController.initConnectionReceiver();
        InternetConnectionService.startMonitoring();
    }

    public String getBrandId() {
        return mBrandId;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getCsdsDomain() {
        return mCsdsDomain;
    }

    public MessagingEventSubscriptionManager getMessagingEventSubscriptionManager() {
        return mSubscriptionManager;
    }

    public synchronized LPAudioUtils getAudioUtils() {
        if (mAudioUtils == null) {
            mAudioUtils = new LPAudioUtils();
        }
        return mAudioUtils;
    }

    public String getOriginatorId(String targetId) {
        return amsUsers.getConsumerId(targetId);
    }

    /**
     * The message as typed; nothing is masked (no masking rules are configured).
     */
    public MaskedMessage getMaskedMessage(String brandId, String message) {
        return new MaskedMessage(message, message, false, null);
    }

    /**
     * Signs in and connects the brand: the general handler of its socket is registered once the
     * socket URL is known (after service discovery), by the connection.
     */
    public void connect(String brandId, LPAuthenticationParams authParams, ICallback<Void, Exception> callback, boolean keepAlive,
                        boolean isPrimaryBrand) {
        if (authParams != null) {
            mAccountsController.setAuthParams(brandId, authParams);
        }
        if (callback != null) {
            new com.evdedex.messaging.model.SynchronizedAuthenticationCompletedCallback(mAccountsController, brandId, callback)
                    .executeWithReturnValue();
        }
        mConnectionController.addNewConnection(brandId);
        mConnectionController.connect(brandId, keepAlive, isPrimaryBrand);
    }

    /**
     * The handler of server notifications of the brand's socket.
     */
    public void registerGeneralHandler(String socketUrl) {
        SocketManager.getInstance().putGeneralHandlerMap(socketUrl, new GeneralMessagingResponseHandler(this));
    }

    public void sendMessage(String brandId, String targetId, String message, DeliveryStatusUpdateInfo info) {
        SendMessageCommand command = new SendMessageCommand(this, brandId, targetId, getMaskedMessage(brandId, message));
        command.setInfo(info);
        command.execute();
    }

    /**
     * Resolves the open conversation (offline: closed locally only).
     */
    public void resolveConversation(String targetId, ICallback<String, Throwable> callback) {
        ResolveConversationCommand command = new ResolveConversationCommand(amsConversations, targetId,
                mAccountsController.getConnectionUrl(targetId));
        command.setOfflineMode(!mConnectionController.isSocketReady(targetId));
        command.setCallback(callback);
        command.execute();
    }

    /**
     * Marks the open conversation urgent (or back to normal).
     */
    public void markConversationAsUrgent(String targetId, boolean urgent, ICallback<String, Throwable> callback) {
        Conversation conversation = amsConversations.getConversation(targetId);
        if (conversation == null || !conversation.isConversationOpen()) {
            if (callback != null) {
                callback.onError(new IllegalStateException("no open conversation"));
            }
            return;
        }
        UpdateTTRRequest request = new UpdateTTRRequest(mAccountsController.getConnectionUrl(targetId), conversation.getConversationId(),
                urgent ? TTRType.URGENT : TTRType.NORMAL, callback);
        SocketManager.getInstance().send(request);
    }

    public boolean isConversationUrgent(String targetId) {
        Conversation conversation = amsConversations.getConversation(targetId);
        return conversation != null && conversation.getConversationTTRType() == TTRType.URGENT;
    }

    public synchronized FileSharingManager getFileSharingManager() {
        if (mFileSharingManager == null) {
            mFileSharingManager = new FileSharingManager(this, Infra.instance.getApplicationContext());
        }
        return mFileSharingManager;
    }

    /**
     * Downloads the file of a message of the open conversation (relativePath: its path in the
     * file storage).
     */
    public void downloadFile(FileSharingType type, String brandId, String targetId, String relativePath, long messageRowId, long fileRowId,
                             String eventId) {
        Dialog dialog = amsDialogs.getActiveDialog();
        getFileSharingManager().downloadFile(type, brandId, targetId, relativePath, messageRowId, fileRowId,
                dialog == null ? null : dialog.getConversationId(), new FileSharingManager.FileDownloadProgressListener() {
                    @Override
                    public void onFailedDownload(Throwable error) {
                    }

                    @Override
                    public void onDoneDownload() {
                    }
                });
    }

    /**
     * Sends a failed message again: files are uploaded again, text is published again. The
     * result is 0 when the resend started, -1 when the message is unknown.
     */
    public int resendMessage(String eventId, String dialogId, long fileRowId, MessagingChatMessage.MessageType type) {
        MessagingChatMessage message = amsMessages.getMessageByEventId(eventId).executeSynchronously();
        if (message == null) {
            return -1;
        }
        String brandId = mBrandId;
        switch (type) {
            case CONSUMER_IMAGE:
            case CONSUMER_IMAGE_MASKED:
            case CONSUMER_VOICE:
                getFileSharingManager().reUploadFile(type == MessagingChatMessage.MessageType.CONSUMER_VOICE ? FileSharingType.VOICE : FileSharingType.IMAGE,
                        brandId, brandId, message.getMessage(), eventId, message.getTimeStamp(), fileRowId,
                        new FileSharingManager.FileUploadProgressListener() {
                            @Override
                            public void onFailedUpload(Throwable error) {
                            }

                            @Override
                            public void onDoneUpload() {
                            }
                        });
                return 0;
            default:
                new ResendMessageCommand(this, eventId, brandId, brandId, getMaskedMessage(brandId, message.getMessage())).execute();
                return 0;
        }
    }

    public Dialog getActiveDialog() {
        return amsDialogs.getActiveDialog();
    }

    /**
     * Disconnects and forgets everything of the consumer (stores, database, subscriptions).
     */
    public void logout(final ShutDownCompletionListener listener) {
        mConnectionController.shutDown(new ShutDownCompletionListener() {
            @Override
            public void shutDownCompleted() {
                clearAll();
                listener.shutDownCompleted();
            }

            @Override
            public void shutDownFailed() {
                clearAll();
                listener.shutDownFailed();
            }
        });
    }

    private void clearAll() {
        mConnectionController.clear();
        mAccountsController.clear();
        amsConversations.clear();
        amsDialogs.clear();
        amsUsers.clear();
        mSubscriptionManager.clearAllSubscriptions();
        DBHelper.getInstance().clearAll();
    }
}
