package it.galvenex.sl.ui.fragments.trunkshow;

public interface TrunkshowBFragmentTarget_GeneratedInjector {

    /**
     * Called at most once per fragment, by Hilt_TrunkshowBFragmentTarget.inject().
     */
    void inject(TrunkshowBFragmentTarget fragment);

}
