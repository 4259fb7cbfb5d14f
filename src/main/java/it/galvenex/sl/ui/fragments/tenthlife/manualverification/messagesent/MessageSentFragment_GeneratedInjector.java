package it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent;

public interface MessageSentFragment_GeneratedInjector {

    /**
     * Called at most once per fragment, by Hilt_MessageSentFragment.inject().
     */
    void inject(MessageSentFragment fragment);

}
