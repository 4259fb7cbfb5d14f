package it.galvenex.sl.ui.fragments.chat;

/**
 * Injection entry point for the chat fragment.
 */
public interface ChatInjector {
    /**
     * Receives this fragment, injected at most once from ChatHiltFragment.injectIfNeeded.
     */
    void inject(SaChatFragment fragment);
}
