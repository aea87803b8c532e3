/*
 * Fetches all preview releases through the design-time network controller and forwards the result
 * to the consumer.
 */
package com.quatato.model;

import com.quatato.NetworkController;
import com.quatato.NetworkOperationUICallback;
import com.quatato.adminscreens.ProgressAlertManager;
import com.quatato.android.infrastructure.server.responses.GetAllReleasesResponse;

public class ReleasesDataLoader implements DataLoader<ReleaseDataConsumer> {

    /**
     * Read when the network callback fires rather than when load is called, so it must be set
     * before the response arrives; if it is null, the result is dropped.
     */
    ReleaseDataConsumer dataConsumer;

    @Override
    public void setDataConsumer(ReleaseDataConsumer consumer) {
        dataConsumer = consumer;
    }

    @Override
    public void load() {
        final NetworkOperationUICallback<GetAllReleasesResponse> callback = new NetworkOperationUICallback<GetAllReleasesResponse>() {
            @Override
            public void onSuccess(GetAllReleasesResponse data) {
                if (dataConsumer != null) {
                    dataConsumer.onNewReleasesDataLoaded(data.getData());
                }
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int statusCode, String message) {
                if (dataConsumer != null) {
                    dataConsumer.onReleaseDataLoadError();
                }
            }
        };
        // Wraps the callback so a progress indicator is shown while the request runs.
        final ProgressAlertManager.ProgressDialogHandler handler = ProgressAlertManager.getInstance().wrapInToProgressIndicator(callback);
        NetworkController.getInstance().getDesignTimeNetworkController().loadPreviewReleasesData(handler);
    }
}
