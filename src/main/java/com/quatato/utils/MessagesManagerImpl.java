/*
 * Turns an integer error type into the title and message text that ErrorAlertDialogManager puts in
 * its error dialog. Two fixed tables map each known type to an Android string resource, and both
 * lookups resolve that resource against the caller's Context. Type 22 skips the tables and uses
 * its own format strings instead, and any unknown type falls back to generic text.
 */
package com.quatato.utils;

import android.content.Context;

import com.quatato.R;
import com.quatato.interfaces.MessagesManager;

import java.util.HashMap;
import java.util.Map;

public class MessagesManagerImpl implements MessagesManager {

    /**
     * Keyed by error type and holding string resource ids; both tables cover the same fourteen
     * types, so each known type gets both a title and a message.
     */
    private final static Map<Integer, Integer> errorTitleMap;
    private final static Map<Integer, Integer> errorMessageMap;

    static {
        // The tables are filled only here, once when the class loads, and are only read after
        // that.
        errorTitleMap = new HashMap<>();

        errorTitleMap.put(17, R.string.th_something_went_wrong);
        errorTitleMap.put(4, R.string.th_authentication_error);
        errorTitleMap.put(3, R.string.th_session_expired);
        errorTitleMap.put(6, R.string.th_authorization_error);
        errorTitleMap.put(21, R.string.th_session_expired );
        errorTitleMap.put(18, R.string.th_something_went_wrong);
        errorTitleMap.put(8, R.string.th_conflict);
        errorTitleMap.put(9, R.string.th_one_is_unavailable);
        errorTitleMap.put(16, R.string.th_one_is_unavailable);
        errorTitleMap.put(19, R.string.th_connection_error);
        errorTitleMap.put(2, R.string.th_connection_error);
        errorTitleMap.put(5, R.string.th_unable_to_submit_request);
        errorTitleMap.put(20, R.string.th_error);
        errorTitleMap.put(7, R.string.th_no_interactions_detected_title);

        errorMessageMap = new HashMap<>();

        errorMessageMap.put(17, R.string.th_unknown_request);
        errorMessageMap.put(4, R.string.th_incorrect_username_or_password_message);
        errorMessageMap.put(3, R.string.th_your_session_has_expired);
        errorMessageMap.put(6, R.string.th_you_do_not_have_permission);
        errorMessageMap.put(21, R.string.th_your_session_has_expired);
        errorMessageMap.put(18, R.string.th_your_request_has_timed_out);
        errorMessageMap.put(8, R.string.th_please_check_your_parameters_send);
        errorMessageMap.put(9, R.string.th_one_is_currently_experiencing_difficulties);
        errorMessageMap.put(16, R.string.th_one_is_currently_being_serviced);
        errorMessageMap.put(19, R.string.th_please_check_your_internet_connection);
        errorMessageMap.put(2, R.string.th_please_check_your_internet_connection);
        errorMessageMap.put(5, R.string.th_server_cannot_accept_this_request );
        errorMessageMap.put(20, R.string.th_empty_workspace_id);
        errorMessageMap.put(7, R.string.th_no_interactions_detected_message);

    }

    @Override
    public String getTitle(Context context, int errorType) {
        // The type is passed as a format argument to the resource string, so the text can include
        // the number.
        if (errorType == 22) {
            return context.getString(R.string.th_get_fragment_failure_title, errorType);
        } else {
            // The containsKey check keeps get from unboxing a missing value; for example, type 19
            // gives th_connection_error, while type 1 is not a key and gives
            // th_something_went_wrong.
            return errorTitleMap.containsKey(errorType) ? context.getString(errorTitleMap.get(errorType)) : context.getString(R.string.th_something_went_wrong);
        }
    }

    @Override
    public String getMessage(Context context, int errorType) {
        if (errorType == 22) {
            return context.getString(R.string.th_get_fragment_failure_message, errorType);
        } else {
            // The default message for an unmapped type is th_an_error_has_occurred, which differs
            // from the default title.
            return errorMessageMap.containsKey(errorType) ? context.getString(errorMessageMap.get(errorType)) : context.getString(R.string.th_an_error_has_occurred);
        }
    }

}
