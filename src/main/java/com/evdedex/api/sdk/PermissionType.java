package com.evdedex.api.sdk;

/**
 * Device permissions the chat asks for.
 */
public enum PermissionType {
    CAMERA,
    PHOTO_SHARING,
    VOICE_RECORDING
}
