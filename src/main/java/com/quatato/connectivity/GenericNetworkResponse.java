package com.quatato.connectivity;

import java.util.List;
import java.util.Map;

/**
 * The headers of a network response.
 */
public interface GenericNetworkResponse {
    Map<String, List<String>> getHeaders();
}
