/*
 * Builds and sends one GET to the history service for the consumer's conversations in a time
 * window, and hands the parsed records to the caller's callback. execute resolves the service base
 * URL, formats the path, adds the jwt header and the pins, then gives the request to HttpHandler.
 * The inner callback parses the reply and forwards either a list or an exception to mCallback.
 */
package com.evdedex.messaging.network.http;

import com.evdedex.api.response.model.ConversationINCADetails;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.request.HttpGetRequest;
import com.evdedex.messaging.Messaging;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Asks the history service (service "msgHist") for the consumer's conversations that started
 * between two times: GET {base}/messaging_history/api/account/{brandId}/conversations/consumer/
 * search?startFrom=..&startTo=..&offset=.., reply {"conversationHistoryRecords":[..]}.
 */
public class IncaGetConversationsListRequest {

    public static final String SERVICE = "msgHist";
    /**
     * The three %d slots take mStartFrom, mStartTo and mOffset, in that order, after the base and
     * brand strings.
     */
    private static final String PATH = "%s/messaging_history/api/account/%s/conversations/consumer/search?startFrom=%d&startTo=%d&offset=%d";

    private final Messaging mController;
    private final String mBrandId;
    private final long mStartFrom;
    private final long mStartTo;
    private final int mOffset;
    private final ICallback<ArrayList<ConversationINCADetails>, Exception> mCallback;

    public IncaGetConversationsListRequest(Messaging controller, String brandId, long startFrom, long startTo, int offset,
                                           ICallback<ArrayList<ConversationINCADetails>, Exception> callback) {
        mController = controller;
        mBrandId = brandId;
        mStartFrom = startFrom;
        mStartTo = startTo;
        mOffset = offset;
        mCallback = callback;
    }

    public void execute() {
        // A null base means no URL is known for this brand and service, so the caller gets an
        // error and no request is made.
        String base = mController.mAccountsController.getServiceBaseUrl(mBrandId, SERVICE);
        if (base == null) {
            mCallback.onError(new Exception("no history service for brand " + mBrandId));
            return;
        }
        // Locale.US keeps the numbers in ASCII digits whatever the device locale is, so startFrom
        // 1000 stays "1000" in the query.
        HttpGetRequest request = new HttpGetRequest(String.format(Locale.US, PATH, base, mBrandId, mStartFrom, mStartTo, mOffset));
        String token = mController.mAccountsController.getToken(mBrandId);
        // Without a token the request still goes out, just with no Authorization header.
        if (token != null) {
            request.addHeader("Authorization", "jwt " + token);
        }
        request.setCertificatePinningKeys(mController.mAccountsController.getCertificatePinningKeys(mBrandId));
        request.setCallback(new ICallback<String, Exception>() {
            @Override
            public void onSuccess(String body) {
                try {
                    // A missing array gives an empty list rather than an error. A body that is not
                    // a JSON object, or an entry that is not an object, throws JSONException and
                    // goes to onError instead.
                    JSONArray records = new JSONObject(body).optJSONArray("conversationHistoryRecords");
                    ArrayList<ConversationINCADetails> list = new ArrayList<>();
                    for (int i = 0; records != null && i < records.length(); i++) {
                        list.add(new ConversationINCADetails(records.getJSONObject(i)));
                    }
                    mCallback.onSuccess(list);
                } catch (JSONException e) {
                    mCallback.onError(e);
                }
            }

            @Override
            public void onError(Exception exception) {
                mCallback.onError(exception);
            }
        });
        HttpHandler.execute(request);
    }
}
