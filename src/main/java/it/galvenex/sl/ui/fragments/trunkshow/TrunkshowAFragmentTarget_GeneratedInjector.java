package it.galvenex.sl.ui.fragments.trunkshow;

public interface TrunkshowAFragmentTarget_GeneratedInjector {

    /**
     * Called at most once per fragment, by Hilt_TrunkshowAFragmentTarget.inject().
     */
    void inject(TrunkshowAFragmentTarget fragment);

}
