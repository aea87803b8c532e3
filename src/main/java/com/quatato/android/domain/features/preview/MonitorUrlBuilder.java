package com.quatato.android.domain.features.preview;

import com.quatato.android.domain.http.HttpURL;

/**
 * Class used to build a monitor url from a host, workspace id, tid, snapshot and
 * {@link SnapshotType}. All of them are required.
 */


@SuppressWarnings("unused")
public final class MonitorUrlBuilder {
    /**
     * This the primary URL the MonitorUrlBuilder is built from
     */
    private String host;
    /**
     * This the workspace ID
     */
    private String workspaceId;
    /**
     * This the tid for the current device
     */
    private String tid;
    /**
     * This the snapshot within a workspace
     */
    private String snapshot;
    /**
     * Class that describes the type of the snapshot
     */
    private SnapshotType snapshotType;

    /**
     * All five values must be set through the fluent setters before build(); none has a default.
     */
    public MonitorUrlBuilder() {
        //must provide the required params through builder methods
    }

    public final MonitorUrlBuilder host(final String host) {
        this.host = host;
        return this;
    }

    public final MonitorUrlBuilder workspaceId(final String workspaceId) {
        this.workspaceId = workspaceId;
        return this;
    }

    public final MonitorUrlBuilder tid(final String tid) {
        this.tid = tid;
        return this;
    }

    public final MonitorUrlBuilder snapshot(final String snapshot) {
        this.snapshot = snapshot;
        return this;
    }

    public final MonitorUrlBuilder snapshotType(final SnapshotType snapshotType) {
        this.snapshotType = snapshotType;
        return this;
    }


    /**
     * Checks run in field order, so the exception names the first unset value only. Empty strings
     * pass the checks. Fields are not reset afterwards, so the same builder can build again or be
     * changed and rebuilt.
     */
    public final HttpURL build() {
        if (host == null) {
            throw new IllegalStateException("host == null");
        }

        if (workspaceId == null) {
            throw new IllegalStateException("workspaceId == null");
        }

        if (tid == null) {
            throw new IllegalStateException("tid == null");
        }

        if (snapshot == null) {
            throw new IllegalStateException("snapshot == null");
        }

        if (snapshotType == null) {
            throw new IllegalStateException("snapshotType == null");
        }

        String url = MonitorUrlUtil.getUrl(host, workspaceId, tid, snapshot, snapshotType);
        // The parsed result is wrapped in the HttpURL adapter, so callers never see the OkHttp
        // type.
        return HttpURL.parse(url);
    }

}
