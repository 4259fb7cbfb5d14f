package it.galvenex.sl.ui.fragments.tenthlife.manualverification.messagesent;

public interface MessageSentFragmentComponent {

    /**
     * Called at most once per fragment, by MessageSentHiltFragment.inject().
     */
    void inject(MessageSentDetailFragment fragment);

}
