/*
 * Immutable holder of the project settings, each value set once by the constructor.
 */
package com.sydalio.android;

/**
 * The project settings read from app.sydalio in the bundled settings archive.
 */
public class AppSettings {
    public final String baseLanguage;
    /**
     * Version of the settings archive; ALDatabase.getCount reports it.
     */
    public final int version;
    public final String appId;
    public final String branchId;
    public final String branchName;
    public final String apiSecret;
    public final boolean collectMissingEnabled;
    /**
     * Whether draft mode may be used for this project.
     */
    public final boolean draftModeEnabled;

    public AppSettings(String baseLanguage, int version, String appId, String branchId, String branchName, String apiSecret, boolean collectMissingEnabled, boolean draftModeEnabled) {
        this.baseLanguage = baseLanguage;
        this.version = version;
        this.appId = appId;
        this.branchId = branchId;
        this.branchName = branchName;
        this.apiSecret = apiSecret;
        this.collectMissingEnabled = collectMissingEnabled;
        this.draftModeEnabled = draftModeEnabled;
    }
}
