/*
 * Receives a release-list load result: either the fetched array or a failure signal.
 */
package com.quatato.model;

import com.quatato.android.infrastructure.server.entitys.ReleaseData;

public interface ReleaseDataConsumer {
    void onNewReleasesDataLoaded(ReleaseData[] releasesData);
    void onReleaseDataLoadError();
}
