/*
 * Carries a new data attribute to the server; every field is given to the constructor and the
 * setters can change any of them before sending. toString prints all eight fields for logging.
 */
package com.quatato.android.infrastructure.server.requests;

/**
 * Body of a create data attribute request.
 */
public class AddNewDataAttributeRequest {
    private String id;
    /**
     * dynamic and enabled are ints here while AttributeData reads the same names back as booleans;
     * the caller chooses the numbers passed.
     */
    private int dynamic;
    private int enabled;
    private String displayName;
    private String dataType;
    private String keyApiName;
    private String name;
    private String description;

    /**
     * Arguments are stored as given, with no checks; a null id or name is kept as null.
     */
    public AddNewDataAttributeRequest(String id, int dynamic, int enabled, String displayName, String dataType, String keyApiName, String name, String description) {
        this.id = id;
        this.dynamic = dynamic;
        this.enabled = enabled;
        this.displayName = displayName;
        this.dataType = dataType;
        this.keyApiName = keyApiName;
        this.name = name;
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDynamic(int dynamic) {
        this.dynamic = dynamic;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setKeyApiName(String keyApiName) {
        this.keyApiName = keyApiName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Includes description, which AttributeData, the type the create reply carries, does not hold.
     */
    @Override
    public String toString() {
        return "AddNewDataAttributeRequest{"
                + "id=" + id
                + ", dynamic=" + dynamic
                + ", enabled=" + enabled
                + ", displayName=" + displayName
                + ", dataType=" + dataType
                + ", keyApiName=" + keyApiName
                + ", name=" + name
                + ", description=" + description + "}";
    }
}
