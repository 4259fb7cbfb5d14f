package it.galvenex.sl.ui.fragments.trunkshow;

public interface TrunkshowAComponent {

    /**
     * Called at most once per fragment, by TrunkshowAHiltFragment.inject().
     */
    void inject(TrunkshowAFragmentTarget fragment);

}
