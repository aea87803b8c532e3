/*
 * Builds an HTTP Basic Authorization header value from client credentials. The constructor passes
 * the credentials, username and password through Constants.Args.notNull and keeps the two strings.
 * toString joins them as username:password, Base64-encodes the UTF-8 bytes and prefixes Basic.
 * equals and hashCode compare the same two strings.
 */
package com.quatato.android.infrastructure.authentication.oauth2;

import androidx.annotation.NonNull;

import com.migcomponents.migbase64.Base64;
import com.quatato.android.domain.Constants;
import com.quatato.android.domain.authentication.ClientCredentials;
import com.quatato.utils.QuatatoLogger;

import java.io.UnsupportedEncodingException;

public final class BasicAuthorizationHeader {

    private final String username;
    private final String password;

    public BasicAuthorizationHeader(@NonNull final ClientCredentials clientCredentials) {
        Constants.Args.notNull(clientCredentials);
        this.username = Constants.Args.notNull(clientCredentials.getUsername());
        this.password = Constants.Args.notNull(clientCredentials.getPassword());
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof BasicAuthorizationHeader)) {
            return false;
        }

        final BasicAuthorizationHeader that = (BasicAuthorizationHeader) o;

        return password.equals(that.password) && username.equals(that.username);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal headers always hash alike.
        int result = password.hashCode();
        result = 31 * result + username.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Example: username a and password b give the bytes of a:b, which encode to Basic YTpi;
        // false asks for no line separators, keeping the value on one line.
        return "Basic " + Base64.encodeToString(usernameAndPasswordBytes(), false);
    }

    @SuppressWarnings("CharsetObjectCanBeUsed")
    @NonNull
    private byte[] usernameAndPasswordBytes() {
        byte[] bytes;

        try {
            bytes = String.format("%s:%s", username, password).getBytes("UTF-8");
        } catch (final UnsupportedEncodingException e) {
            // With empty bytes the encoded part is empty, and toString yields just Basic followed
            // by a space.
            bytes = new byte[0];
            QuatatoLogger.errorLog("Charset UTF-8 not supported by runtime!");
            QuatatoLogger.errorLog(e);
        }

        return bytes;
    }
}
