package com.evdedex.infra.utils;

import android.os.Message;

public interface HandleMessageCallback {
    void onHandleMessage(Message msg);
}
