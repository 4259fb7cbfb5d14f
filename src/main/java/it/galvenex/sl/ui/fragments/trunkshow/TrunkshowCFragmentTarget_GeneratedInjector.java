package it.galvenex.sl.ui.fragments.trunkshow;

public interface TrunkshowCFragmentTarget_GeneratedInjector {

    /**
     * Called at most once per fragment, by Hilt_TrunkshowCFragmentTarget.inject().
     */
    void inject(TrunkshowCFragmentTarget fragment);

}
