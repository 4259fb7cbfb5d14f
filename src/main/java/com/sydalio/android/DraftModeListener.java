package com.sydalio.android;

/**
 * Told when a draft mode dialog opens and when the user confirmed switching draft mode.
 */
public interface DraftModeListener {
    void onDialogOpen();

    void onDraftModeChanged(boolean enabled, Branch branch);
}
