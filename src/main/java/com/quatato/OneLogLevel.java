package com.quatato;

/**
 * Log levels accepted by {@link OneBase#setLogLevel(OneLogLevel)}.
 */
public enum OneLogLevel {
    NONE,
    WEB_SERVICE,
    FRAMEWORK,
    ALL
}
