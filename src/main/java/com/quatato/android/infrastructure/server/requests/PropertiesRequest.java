/*
 * Builds a readable text form of a properties request from the uri and properties it inherits.
 */
package com.quatato.android.infrastructure.server.requests;

import com.quatato.android.infrastructure.server.entitys.Property;

public class PropertiesRequest extends BaseRequest {

    public PropertiesRequest(String uri) {
        super(uri);
    }

    @Override
    public String toString() {
        StringBuilder valuesBuilder = new StringBuilder();
        valuesBuilder.append("[uri:").append(uri);

        // With no properties list only the uri is written, so a uri of "u" gives "[uri:u]".
        if (null != properties) {
            valuesBuilder.append(", properties:[");
            for (Property property : properties) {
                valuesBuilder.append("{" + property.toString() + "}");
            }
        }

        valuesBuilder.append("]");
        return valuesBuilder.toString();
    }
}
