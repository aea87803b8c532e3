/*
 * Keeps outgoing requests in a local SQLite table while they can't be sent, and replays them one
 * at a time. Every database step runs as a task on one single-thread executor, so opening,
 * inserting, reading and deleting happen in submission order, and the constructor queues the open
 * first. processSavedInteractions reads one stored row on the worker thread and hands it to a
 * main-looper Handler, which sends it through the network controller along with its row id.
 * removeOfflineInteraction deletes a row by that id, and failureOfflineInteractionSend ends a run;
 * both clear isProcessing. An opt-out subscription blocks saving and replay, and it wipes the
 * table when opt-out is switched on.
 */
package com.quatato.offlineinteractions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.quatato.NetworkController;
import com.quatato.android.domain.Constants;
import com.quatato.android.domain.functional.Action;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.services.features.optout.OptOut;
import com.quatato.db.OfflineRequestsTableContract;
import com.quatato.utils.QueueManager;
import com.quatato.utils.QuatatoLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OfflineInteractionsTracker implements OfflineInteractionsTrackerInterface {
    private static final String CLASS_NAME = "OfflineInteractionsTracker";

    private static final String REQUEST_ID = "REQUEST_ID";

    /**
     * Message codes for the main-thread Handler: CURSOR_IS_EMPTY ends a run, and SEND_REQUEST
     * carries a row id in its Bundle under REQUEST_ID.
     */
    private static final int CURSOR_IS_EMPTY = 0;
    private static final int SEND_REQUEST = 1;

    private final Context context;
    /**
     * Mirrors the opt-out state pushed by the first subscription in the constructor; both
     * saveRequestToDB and processSavedInteractions check it before doing any work.
     */
    private Boolean optOut;

    /**
     * Volatile because initDB and refreshOneDBHelper replace these on executor threads while other
     * threads may read them.
     */
    private volatile OneDBHelper oneDBHelper;
    private volatile SQLiteDatabase offlineDB;
    /**
     * Set on the thread that calls processSavedInteractions and cleared on the main thread or by
     * other callers, hence volatile.
     */
    private volatile boolean isProcessing = false;
    private OfflineInteractionsTrackerListener listener;
    /**
     * A single worker thread, so database tasks never overlap and each runs in the order it was
     * submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private QueueManager queueManager;

    public OfflineInteractionsTracker(Context context, QueueManager queueManager, OptOut optOut) {
        this.queueManager = queueManager;
        this.context = context;
        // Queued before any other task, so every later task on the same executor finds offlineDB
        // already opened.
        initDB();
        optOut.subscribe(new Action<Boolean>() {
            @Override
            public void apply(Boolean isEnable) {
                OfflineInteractionsTracker.this.optOut = isEnable;
            }
        }, true);
        // When opt-out becomes enabled, every stored row is deleted, so nothing saved before
        // opting out is replayed later.
        optOut.subscribe(new Action<Boolean>() {
            @Override
            public void apply(Boolean isEnable) {
                if (isEnable)
                    OfflineInteractionsTracker.this.clearDB();
            }
        }, false);
    }

    /**
     * Opens the database off the calling thread, because getWritableDatabase may create or upgrade
     * the file.
     */
    private void initDB() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                oneDBHelper = new OneDBHelper(context);
                offlineDB = oneDBHelper.getWritableDatabase();
            }
        });
    }

    /**
     * Deletes all rows of offline_requests with no where clause; on any failure the helper and
     * connection are reopened so later tasks get a fresh handle.
     */
    private synchronized void clearDB() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Clearing offline DB - Start");
                    if(offlineDB instanceof SQLiteDatabase) {
                        /* instrumented */
                        SQLiteInstrumentation.delete(offlineDB, "offline_requests", null, null);
                    } else {
                        offlineDB.delete("offline_requests", null, null);
                    }
                    QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Clearing offline DB - Success");
                } catch (Exception e) {
                    QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Clearing offline DB - Fail");
                    QuatatoLogger.errorLog(e);
                    refreshOneDBHelper();
                }
            }
        });
    }

    @Override
    public synchronized void processSavedInteractions() {
        // When opted out, nothing is read and isProcessing is left as it was.
        if(optOut) {
            QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, Constants.OptOut.getOptOutMessage(CLASS_NAME, "processSavedInteractions"));
            return;
        }
        // One-slot holder that lets the worker thread pass the decoded request to the main-thread
        // Handler; the slot is filled before the message is posted.
        final BaseRequest[] requests = new BaseRequest[1];
        // Reset by removeOfflineInteraction, failureOfflineInteractionSend, or an empty result. If
        // the read throws, an empty result is posted.
        isProcessing = true;
        @SuppressLint("HandlerLeak") final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A SEND_REQUEST message whose row had a null or empty body leaves requests[0]
                // null and also lands here, so the run ends instead of sending nothing.
                if (msg.what == CURSOR_IS_EMPTY || requests[0] == null) {
                    isProcessing = false;
                    if (listener != null) {
                        listener.onDbEmpty();
                    }
                } else {
                    // Falls back to -1 if the Bundle lacks the id, and removeOfflineInteraction
                    // ignores -1.
                    long requestId = msg.getData().getLong(REQUEST_ID, -1);
                    NetworkController.getInstance().getRuntimeNetworkController().sendOfflineInteractionsRequest(requests[0], requestId);
                }
                // Signalled after every message, whichever branch ran.
                if (listener != null) {
                    listener.onLoadComplete();
                }
            }
        };
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // While the queue manager reports an offline interaction, the table is not read
                // and the run ends as if it were empty.
                if (queueManager.hasOfflineInteraction()) {
                    handler.sendEmptyMessage(CURSOR_IS_EMPTY);
                    return;
                }
                Cursor cursor = null;
                try {
                    if(offlineDB instanceof SQLiteDatabase) {
                        /* instrumented */
                        cursor = SQLiteInstrumentation.query(offlineDB, "offline_requests",
                                OfflineRequestsTableContract.PROJECTION, null, null, null, null, null);
                    } else {
                        cursor = offlineDB.query("offline_requests",
                                OfflineRequestsTableContract.PROJECTION, null, null, null, null, null);
                    }
                    if (cursor != null) {
                        long requestId = -1;
                        // Only the first row is taken per call, and no ORDER BY is passed, so
                        // SQLite decides which row comes first. For example, a first row with _id
                        // 7 and a JSON body yields requestId 7 and a decoded BaseRequest.
                        if (cursor.getCount() != 0 && cursor.moveToNext()) {
                            String request = cursor.getString(cursor.getColumnIndex("request"));
                            if (request != null && !request.isEmpty()) {
                                requestId = cursor.getLong(cursor.getColumnIndex("_id"));
                                requests[0] = GsonInstrumentation.fromJson(new Gson(), request, BaseRequest.class);
                            }
                        }
                        // Posted as SEND_REQUEST even when no row was decoded; the Handler then
                        // sees requests[0] null and treats the run as empty.
                        handler.sendMessage(getMessage(requestId));
                    } else {
                        handler.sendEmptyMessage(CURSOR_IS_EMPTY);
                    }
                } catch (Exception error) {
                    QuatatoLogger.errorLog("Can't process saved interactions. Error : " + error.getMessage());
                    // Reopens the connection so the next task does not reuse a broken handle, then
                    // ends the run.
                    refreshOneDBHelper();
                    handler.sendEmptyMessage(CURSOR_IS_EMPTY);
                } finally {
                    // Closed on the worker thread on every path; the Handler only uses the decoded
                    // object, never the cursor.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        });
    }

    @Override
    public synchronized void saveRequestToDB(final BaseRequest request) {
        if(optOut) {
            QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, Constants.OptOut.getOptOutMessage(CLASS_NAME, "saveRequestToDB"));
            return;
        }
        QuatatoLogger.log(QuatatoLogger.WEB_SERVICE_LEVEL, "Save track interaction request to OfflineDB. Body:" + request.toString() + ";");
        // The timestamp is fixed here on the caller's thread before the write is queued, so it
        // records when saving was requested rather than when the row is written.
        if(request.getTimestamp() == null) {
            request.setTimestamp(System.currentTimeMillis());
        }
        final Gson gson = new Gson();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // began guards endTransaction so it runs only after a transaction has really
                // started; failed defers the reconnect until the transaction has ended.
                boolean began = false;
                boolean failed = false;
                try {
                    String columns = OfflineRequestsTableContract.getColumnsToInsert();
                    offlineDB.beginTransactionNonExclusive();
                    began = true;
                    // The columns string is spliced in with no added spaces, so it must carry its
                    // own spacing and name exactly one column to match the single placeholder.
                    SQLiteStatement statement = offlineDB.compileStatement("INSERT INTO offline_requests" + columns + "VALUES (?)");
                    // The request is stored in its Gson JSON form, which processSavedInteractions
                    // decodes back into a BaseRequest.
                    statement.bindString(1, gson instanceof Gson ? GsonInstrumentation.toJson(gson, request) : gson.toJson(request));
                    statement.executeInsert();
                    // Without this mark, endTransaction rolls the insert back.
                    offlineDB.setTransactionSuccessful();
                } catch (Exception error) {
                    QuatatoLogger.errorLog("Can't save offline interaction request. Error: " + error.getMessage());
                    failed = true;
                } finally {
                    if (began) {
                        offlineDB.endTransaction();
                    }
                    if (failed) {
                        refreshOneDBHelper();
                    }
                    // Reported whether the insert succeeded or failed.
                    if (listener != null) {
                        listener.onSaveComplete();
                    }
                }
            }
        });
    }

    @Override
    public synchronized void removeOfflineInteraction(final long id) {
        // -1 is the id sent when no row was read and is also the Bundle default, so nothing is
        // deleted and isProcessing stays as it is.
        if (id == -1) {
            return;
        }
        // Cleared at call time, before the delete runs; a run started afterwards queues its read
        // behind this delete on the single executor, so it does not see the same row again.
        isProcessing = false;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    if(offlineDB instanceof SQLiteDatabase) {
                        /* instrumented */
                        SQLiteInstrumentation.delete(offlineDB, "offline_requests", "_id=" + id, null);
                    } else {
                        offlineDB.delete("offline_requests", "_id=" + id, null);
                    }
                } catch (Exception error) {
                    QuatatoLogger.errorLog("Can't to remove offline interactions. Error: " + error.getMessage());
                    refreshOneDBHelper();
                } finally {
                    if (listener != null) {
                        listener.onRemoveComplete();
                    }
                }
            }
        });
    }

    @Override
    public void failureOfflineInteractionSend() {
        // Only ends the run; the row stays in the table, and the next processSavedInteractions
        // call can pick it up again.
        isProcessing = false;
        if (listener != null) {
            listener.onStopProcessingSavedInteractions();
        }
    }

    /**
     * Builds a SEND_REQUEST message with the row id in its Bundle under REQUEST_ID, which the
     * Handler reads back with -1 as the default.
     */
    private Message getMessage(long requestId) {
        Message message = new Message();
        message.what = SEND_REQUEST;
        Bundle bundle = new Bundle();
        bundle.putLong(REQUEST_ID, requestId);
        message.setData(bundle);
        return message;
    }

    /**
     * Closes the current connection and opens a new helper and writable database; an error here is
     * logged and not rethrown.
     */
    synchronized void refreshOneDBHelper() {
        try {
            if (offlineDB != null) {
                offlineDB.close();
            }
            oneDBHelper = new OneDBHelper(context);
            offlineDB = oneDBHelper.getWritableDatabase();
        } catch (Exception error) {
            QuatatoLogger.errorLog(CLASS_NAME + " error: " + error.getMessage());
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    void setListener(OfflineInteractionsTrackerListener listener) {
        this.listener = listener;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    public SQLiteDatabase getOfflineDB() {
        return offlineDB;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    QueueManager getQueueManager() {
        return queueManager;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    void refreshExecutor() {
        // shutdownNow interrupts the running task and drops queued ones, so pending database work
        // submitted before the swap does not run.
        executor.shutdownNow();
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    @VisibleForTesting
    public boolean isProcessing() {
        return isProcessing;
    }

    /* test purpose */
    interface OfflineInteractionsTrackerListener {
        /**
         * Called on the main thread when a run ends without a request to send.
         */
        void onDbEmpty();

        /**
         * Called on the main thread after every Handler message.
         */
        void onLoadComplete();

        /**
         * Called on the executor thread after each save attempt.
         */
        void onSaveComplete();

        /**
         * Called on the executor thread after each delete attempt, whether it succeeded or failed.
         */
        void onRemoveComplete();

        /**
         * Called on the thread that invoked failureOfflineInteractionSend.
         */
        void onStopProcessingSavedInteractions();
    }
}
