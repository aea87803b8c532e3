/*
 * Listener that receives a BaseResponse along with an operation name in one call.
 */
package com.quatato.interfaces;

import com.quatato.android.infrastructure.server.responses.BaseResponse;

public interface InteractionCallback {

    void onReceive(String operationName, BaseResponse response);
}
