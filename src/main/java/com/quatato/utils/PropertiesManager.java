/*
 * Holds a url, an interaction id and a map of custom string properties, and merges that map into
 * Property arrays. The constructor copies the caller's map, dropping null keys with an error log
 * and turning null values into empty strings, while addPropertiesMap adds entries later without
 * that filtering. addCustomProperties places every stored entry after the given defaults, and
 * remove empties only the map, leaving the url and the id unchanged.
 */
package com.quatato.utils;

import androidx.annotation.NonNull;

import com.quatato.android.infrastructure.server.entitys.Property;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/***
 * Class used to manage the list of properties sent with every type of message
 *
 */
public class PropertiesManager implements Serializable
{
  /**
   * Non-null once the constructor has run; putting an existing key replaces its earlier value.
   */
  private HashMap<String, String> propertiesMap = null;
  private String url = "";
  private String interactionId = "";

  public PropertiesManager(String url, @NonNull Map<String, String> customProperties) {
    this.url = url;
    propertiesMap = new HashMap<>();

    // A null map is accepted and leaves the property map empty.
    if (customProperties == null) {
      return;
    }

    Set<Map.Entry<String, String>> stringEntrySet = customProperties.entrySet();
    for(Map.Entry<String, String> entry: stringEntrySet) {
      String key = entry.getKey();
      String value = entry.getValue();
      if (key == null) {
        QuatatoLogger.errorLog("Send custom properties array: key is null");
        continue;
      }

      // Example: {"a": null, null: "b"} is stored as {"a": ""}.
      if (value == null) {
        value = "";
      }

      propertiesMap.put(key, value);
    }
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setInteractionId(@NonNull String interactionId) {
    this.interactionId = interactionId;
  }

  public String getInteractionId() {
    return interactionId;
  }

  /**
   * @param properties - properties to be added to the list of properties already existing in memory.
   */
  public void addPropertiesMap(@NonNull Map<String, String> properties) {
    // Entries are added without the constructor's null checks and overwrite existing keys.
    propertiesMap.putAll(properties);
  }

  /**
   * @return the custom properties
   */
  public Map<String, String> getPropertiesMap() {
    // Returns the live map, so changes made by the caller alter what later calls to
    // addCustomProperties produce.
    return propertiesMap;
  }

  /**
   * removes all type of properties
   */
  public void remove() {
    propertiesMap.clear();
  }

  /**
   * @param properties Properties default
   * @return array of properties {non-default + custom properties}
   */
  public Property[] addCustomProperties(Property[] properties) {
    ArrayList<Property> mProperties = new ArrayList<Property>();

    if (properties != null) {
      // Defaults come first; custom entries follow in HashMap iteration order, and a key already
      // present in the defaults is not merged. Example: defaults [x] with map {k: v} yields [x,
      // Property(k, v)].
      Collections.addAll(mProperties, properties);
    }

    Iterator<Map.Entry<String, String>> propertiesIt = propertiesMap.entrySet().iterator();
    while(propertiesIt.hasNext()) {
      Map.Entry<String, String> property = propertiesIt.next();
      String key = property.getKey();
      String value = property.getValue();

      mProperties.add(new Property(key, value));
    }

    // An empty list gives a zero-length array; otherwise the list is copied into an exactly sized
    // array.
    if (mProperties.isEmpty()) {
      return new Property[]{};
    } else {
      return mProperties.toArray(new Property[mProperties.size()]);
    }
  }

  public String getUrl()
  {
    return this.url;
  }
}
