package it.galvenex.sl.ui.fragments.tenthlife.share;

public interface ShareFragment_GeneratedInjector {

    /**
     * Called at most once per fragment, by Hilt_ShareFragment.inject().
     */
    void inject(ShareFragment fragment);

}
