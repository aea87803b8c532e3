package com.quatato.android.domain.features.preview;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * The url of the web monitor that shows a visitor's activity in a preview snapshot.
 */
final class MonitorUrlUtil {

    private MonitorUrlUtil() {
    }

    /**
     * host/one/monitor/{workspaceId}?tid=..&snapshot=..&snapshotType=works|launchpad|live, over https when
     * the host has no scheme
     */
    @NonNull
    static String getUrl(@NonNull String host, @NonNull String workspaceId, @NonNull String tid,
                         @NonNull String snapshot, @NonNull SnapshotType snapshotType) {
        String base = (host.contains("://") ? host : "https://" + host).replaceAll("/$", "");
        return Uri.parse(base + "/one/monitor/").buildUpon()
                .appendPath(workspaceId)
                .appendQueryParameter("tid", tid)
                .appendQueryParameter("snapshot", snapshot)
                .appendQueryParameter("snapshotType", snapshotType.toString())
                .build().toString();
    }
}
