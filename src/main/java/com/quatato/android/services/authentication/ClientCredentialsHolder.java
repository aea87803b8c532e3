/*
 * Holds client credentials, which may read as null but can only be set non-null.
 */
package com.quatato.android.services.authentication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.android.domain.authentication.ClientCredentials;

public interface ClientCredentialsHolder {

  @Nullable ClientCredentials getCredentials();

  void setCredentials(@NonNull ClientCredentials credentials);
}
