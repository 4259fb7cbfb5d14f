/*
 * Single-method callback that receives the chosen video as a Uri.
 */
package it.galvenex.sl.ui.fragments.rivedroite.listeners;

import android.net.Uri;

public interface RiveDroiteListener {
    void onVideoUriSelected(Uri url);
}
