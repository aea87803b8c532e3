/*
 * Contract for storing requests offline, replaying them one by one, deleting sent ones by row id
 * and ending a run.
 */
package com.quatato.offlineinteractions;

import com.quatato.android.infrastructure.server.requests.BaseRequest;

public interface OfflineInteractionsTrackerInterface {
    void processSavedInteractions();

    void saveRequestToDB(BaseRequest request);

    void removeOfflineInteraction(long id);

    void failureOfflineInteractionSend();

    boolean isProcessing();
}
