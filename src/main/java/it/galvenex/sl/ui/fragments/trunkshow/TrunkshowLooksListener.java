package it.galvenex.sl.ui.fragments.trunkshow;

import it.galvenex.sl.model.trunkshow.TrunkshowLooks;

import java.util.List;

/**
 * Listener interface used to inform another object about given events of looks fragment.
 */
public interface TrunkshowLooksListener {

    /**
     * Function executed to ask the listener to show the given look list over a generic event occurred.
     * @param looks list of suggested looks to show.
     */
    void showLookList(List<String> looks, String description);

    /**
     * Function used to notify the listener that a look has been selected.
     * @param look Given selected look.
     * @param lambdaAfterSubmit Lambda to execute once the look has been selected.
     */
    void selectLook(TrunkshowLooks look, kotlin.jvm.functions.Function1<TrunkshowLooks, kotlin.Unit> lambdaAfterSubmit);
}
