package it.galvenex.sl.ui.fragments.tenthlife;

/**
 * TenthLifeHiltFragment casts its component to this type and passes itself as the callback.
 */
public interface TenthLifeCallbackHolder {
    void setCallback(DraftModeDialogs draftModeDialogs);
}
