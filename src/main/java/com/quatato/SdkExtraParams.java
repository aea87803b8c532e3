package com.quatato;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * Contains extra parameters of the SDK.
 */
public class SdkExtraParams {
    /**
     * String-based extra parameters.
     */
    private ArrayMap<String, String> stringParameters = new ArrayMap<>();

    /**
     * Adds string-based extra parameter.
     *
     * @param key   parameter key.
     * @param value parameter value.
     */
    public void putStringExtraParameter(@NonNull String key, @NonNull String value) {
        // An existing value under the same key is replaced.
        stringParameters.put(key, value);
    }

    /**
     * Adds the given extra parameters to these extra parameters,
     * overriding the ones that have the same key.
     *
     * @param taskExtraParameters extra parameters to add, may be null.
     */
    void compose(SdkExtraParams taskExtraParameters) {
        // A null argument adds nothing and leaves these parameters unchanged.
        if (taskExtraParameters == null) {
            return;
        }
        // The cast picks ArrayMap's putAll(SimpleArrayMap) overload, since an ArrayMap argument
        // matches both putAll overloads. Incoming values replace existing ones with the same key.
        stringParameters.putAll((SimpleArrayMap<String, String>) taskExtraParameters.stringParameters);
    }

    /**
     * Gets parameter string value by provided key.
     *
     * @param key parameter key.
     * @return string value of requested parameter (if exists) otherwise null
     */
    @Nullable
    public String getStringProperty(@NonNull String key) {
        return stringParameters.get(key);
    }

    public interface PluginsApiParametersKeys {
        String PARAMETER_CORDOVA_VERSION = "cordova-version";
        String PARAMETER_REACT_NATIVE_VERSION = "react-native-version";
    }
}
