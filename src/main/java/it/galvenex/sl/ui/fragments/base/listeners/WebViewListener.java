package it.galvenex.sl.ui.fragments.base.listeners;

import it.galvenex.sl.query.LookBookQuery;

/**
 * Listener interface for handling WebView-related and navigation events.
 */
public interface WebViewListener {
    
    /**
     * Shows a web view with the given URL and optional title.
     * 
     * @param url The URL to load in the WebView
     * @param title The title of the WebView, may be null
     */
    void showWebView(String url, String title);

    /**
     * Called when loading has finished.
     */
    void onLoaded();

    /**
     * Called when a retry is requested.
     */
    void onRetry();

    /**
     * Called when the view should be hidden.
     */
    void onHidden();

    /**
     * Called to scroll to the top of the page.
     */
    void onScrollTop();

    /**
     * Called when a URL should be opened.
     * 
     * @param url The URL to open
     */
    void onUrlOpened(String url);

    /**
     * Called when the view is dismissed.
     */
    void onDismissed();

    /**
     * Called when a link is clicked.
     * 
     * @param link The clicked link
     */
    void onLinkClicked(String link);

    /**
     * Called when a lookbook is selected.
     * 
     * @param lookbook The selected lookbook
     */
    void onLookbookSelected(LookBookQuery.Lookbook lookbook);

    /**
     * Called when a link should be shared.
     * 
     * @param url The URL to share
     */
    void onShareLink(String url);

    /**
     * Called when the title changes.
     * 
     * @param title The new title
     */
    void onTitleChanged(String title);

    /** Default-argument support for {@link WebViewListener#showWebView}. */
    abstract class DefaultImpls {
        /** Passes null instead of the title when bit 1 of the mask is set. */
        public static void showWebViewDefault(WebViewListener receiver, String url, String title, int mask, Object marker) {
            // A non-null marker means a super call, which this helper cannot dispatch, so it
            // throws before the receiver is called.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showWebView");
            }
            // Bit 1 (value 2) stands for title, the second parameter. url has no default, so bit 0
            // has no effect: mask 3 still passes url with a null title.
            receiver.showWebView(url, (mask & 2) != 0 ? null : title);
        }
    }
}
