package it.galvenex.sl.ui.fragments.trunkshow;

public interface TrunkshowCComponent {

    /**
     * Called at most once per fragment, by TrunkshowCHiltFragment.inject().
     */
    void inject(TrunkshowCFragmentTarget fragment);

}
