package com.evdedex.messaging.model;

/**
 * A secure form the agent sent: the site (brand), the invitation and the submission ids.
 */
public class Form {

    private final String mSiteId;
    private final String mInvitationId;
    private String mSubmissionId;

    public Form(String siteId, String invitationId) {
        mSiteId = siteId;
        mInvitationId = invitationId;
    }

    public String getSiteId() {
        return mSiteId;
    }

    public String getInvitationId() {
        return mInvitationId;
    }

    public String getSubmissionId() {
        return mSubmissionId;
    }

    public void setSubmissionId(String submissionId) {
        mSubmissionId = submissionId;
    }
}
