package com.evdedex.messaging.commands.tasks;

import com.evdedex.api.request.AbstractRequest;
import com.evdedex.messaging.SocketTaskType;
import com.evdedex.messaging.network.socket.requests.AmsSocketRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request of a session-setup task: its reply completes the task, an error fails it with the
 * task's type.
 */
abstract class SocketTaskRequest extends AmsSocketRequest {

    private final AbstractRequest mRequest;
    private final SocketTaskType mType;
    private final BaseAmsSocketConnectionCallback mCallback;

    SocketTaskRequest(String socketUrl, AbstractRequest request, SocketTaskType type, BaseAmsSocketConnectionCallback callback) {
        super(socketUrl);
        mRequest = request;
        mType = type;
        mCallback = callback;
    }

    /**
     * Acts on the reply; the task then succeeds.
     */
    protected abstract void onReply(JSONObject reply) throws JSONException;

    @Override
    protected AbstractRequest getApiRequest() {
        return mRequest;
    }

    @Override
    protected void onSuccess(JSONObject reply) throws JSONException {
        onReply(reply);
        mCallback.onTaskSuccess();
    }

    @Override
    protected void onError(Throwable error) {
        mCallback.onTaskError(mType, error);
    }

    /**
     * A request of the given type whose body is the given object.
     */
    static AbstractRequest request(final String type, final JSONObject requestBody) {
        return new AbstractRequest() {
            @Override
            public String getMessageType() {
                return type;
            }

            @Override
            protected void putBody(JSONObject message) throws JSONException {
                message.put("body", requestBody);
            }
        };
    }
}
