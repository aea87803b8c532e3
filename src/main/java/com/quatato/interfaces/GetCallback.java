/*
 * Callback contract that hands back either a typed value or a QuatatoError.
 */
package com.quatato.interfaces;

import com.quatato.utils.QuatatoError;

public interface GetCallback<T> {
    void done(T value, QuatatoError error);
}
