package it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent;

public interface MessageSentDetailFragment_GeneratedInjector {

    /**
     * Called at most once per fragment, by Hilt_MessageSentDetailFragment.inject().
     */
    void inject(MessageSentDetailFragment fragment);

}
