package com.quatato.android.services.security;

import com.quatato.android.domain.functional.Action;
import com.quatato.android.domain.functional.Unit;
import com.quatato.android.domain.systemcodes.SystemCode;

/**
 * Keeps the platform's SSL provider up to date.
 */
public interface SecurityManager {
    void updateSsl(Action<SystemCode> error, Unit success);
}
