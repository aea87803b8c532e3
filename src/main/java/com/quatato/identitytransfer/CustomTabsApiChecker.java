package com.quatato.identitytransfer;

/**
 * Detects the optional androidx.browser library at runtime, so the SDK works whether or not the
 * host app includes it.
 */
class CustomTabsApiChecker {

    // Checks if the application has the androidx.browser Custom Tabs dependency.
    //
    //@return True if androidx.browser is a dependency, false otherwise.
    //
    static boolean hasCustomTabsDependency() {
        try{
            // Lookup by name avoids a hard link to a class that may be absent.
            Class.forName("androidx.browser.customtabs.CustomTabsClient");
            return true;
        } catch(Exception ex) {
            return false;
        }
    }

}
