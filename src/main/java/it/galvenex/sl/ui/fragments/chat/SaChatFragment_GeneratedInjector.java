package it.galvenex.sl.ui.fragments.chat;

/**
 * Injection entry point for the chat fragment.
 */
public interface SaChatFragment_GeneratedInjector {
    /**
     * Receives this fragment, injected at most once from Hilt_SaChatFragment.injectIfNeeded.
     */
    void inject(SaChatFragment fragment);
}
