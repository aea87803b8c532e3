/*
 * Contract that looks up a message body and a title by numeric id, using a Context.
 */
package com.quatato.interfaces;

import android.content.Context;

public interface MessagesManager {

    String getMessage(Context context, int messageId);

    String getTitle(Context context, int messageId);
}
