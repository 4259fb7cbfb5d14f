/*
 * Two-method callback for opening a sticker pack by URI and picking stickers.
 */
package it.galvenex.sl.ui.fragments.stickers.listener;

import java.util.List;

public interface StickersListener {
    void onStickerPackOpened(String uri);
    /**
     * Stickers arrive as a raw List, so implementers must cast each element.
     */
    void onStickerSelected(String title, List stickers);
}
