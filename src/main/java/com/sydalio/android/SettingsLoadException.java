package com.sydalio.android;

/**
 * The settings archive was not found or its size could not be read; code is the error number.
 */
public class SettingsLoadException extends LanguageException {
    public SettingsLoadException(int code, String settingsResourceName) {
        super("Error " + code + " - could not load the settings file '" + settingsResourceName + "'.");
    }
}
