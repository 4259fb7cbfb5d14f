package it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent;

public interface MessageSentFragmentComponentB {

    /**
     * Called at most once per fragment, by MessageSentHiltFragmentB.inject().
     */
    void inject(MessageSentFragment fragment);

}
