package com.evdedex.messaging.network.http;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What a REST call to the messaging service needs: the brand, the service's domain, the token
 * and the certificate pins.
 */
public class RestRequestParams {

    public String brandId;
    public String domain;
    public String token;
    public List<String> certificatePinningKeys = new ArrayList<>();

    public void setParams(String brandId, String domain, String token, List<String> certificatePinningKeys) {
        this.brandId = brandId;
        this.domain = domain;
        this.token = token;
        this.certificatePinningKeys = certificatePinningKeys == null ? new ArrayList<String>() : certificatePinningKeys;
    }

    public boolean isNotValid() {
        return TextUtils.isEmpty(brandId) || TextUtils.isEmpty(domain);
    }

    /**
     * https:// unless the domain has a scheme.
     */
    public String baseUrl() {
        return domain.contains("://") ? domain : "https://" + domain;
    }
}
