package com.quatato;

import com.quatato.android.infrastructure.server.responses.GetAllReleasesResponse;

/**
 * Loads the releases that can be previewed.
 */
public interface PreviewModeDataLoader {
    void loadPreviewReleasesData(NetworkOperationUICallback<GetAllReleasesResponse> callback);
}
