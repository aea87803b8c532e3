package com.quatato;

/**
 * Abstract class to hold common fields and methods.
 */
public abstract class OptimizationBase {

    protected static final String REDIRECT_PATH = "/one/rt/redirect/?rid=";

    protected String host;
    protected NotificationResponseSender notificationResponseSender;

    protected void setHost(String host) {
        this.host = host;
    }

    /**
     * Sets the link for the network adapter that the Responses will use to
     * send themselves back.
     *
     * @param notificationResponseSender - the link to a runtime network controller
     */
    void setNetworkAdapterLink(NotificationResponseSender notificationResponseSender) {
        this.notificationResponseSender = notificationResponseSender;
    }

    protected String getRedirectURL(OptimizationResponse r) {
        return host + REDIRECT_PATH +
                r.getCode()  + "#" +
                r.getTargetUrl();
    }
}
