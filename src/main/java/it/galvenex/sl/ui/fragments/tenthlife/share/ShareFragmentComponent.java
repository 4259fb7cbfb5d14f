package it.galvenex.sl.ui.fragments.tenthlife.share;

public interface ShareFragmentComponent {

    /**
     * Called at most once per fragment, by ShareHiltFragment.inject().
     */
    void inject(ShareFragment fragment);

}
