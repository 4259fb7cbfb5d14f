/*
 * Callback set for wallpaper events: a saved notice, showing styled text with a
 * VisibilityListener, a chosen product id and initial SKU.
 */
package it.galvenex.sl.ui.fragments.wallpaper.listener;

import android.text.Spannable;

import it.galvenex.sl.ui.fragments.common.listeners.VisibilityListener;
import it.galvenex.sl.viewmodels.base.LoveWallViewModel;

public interface WallpaperListener {
    void showWallpaperSaved();
    void bindViewModel(LoveWallViewModel vm);
    void showText(Spannable text, VisibilityListener listener);
    void onWallpaperChosen(String productId, String initialSku);
}
