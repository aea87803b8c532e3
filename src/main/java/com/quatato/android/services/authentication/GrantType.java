/*
 * Yields the AuthenticationResult for one way of authenticating.
 */
package com.quatato.android.services.authentication;

import com.quatato.android.domain.authentication.AuthenticationResult;

public interface GrantType {

  AuthenticationResult getAuthenticationResult();
}
