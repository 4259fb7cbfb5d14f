package it.galvenex.sl.ui.fragments.trunkshow;

public interface TrunkshowBComponent {

    /**
     * Called at most once per fragment, by TrunkshowBHiltFragment.inject().
     */
    void inject(TrunkshowBFragmentTarget fragment);

}
