package com.quatato.android.services.authentication;

/**
 * The OAuth2 client-credentials grant.
 */
public interface ClientGrantType extends GrantType {
}
