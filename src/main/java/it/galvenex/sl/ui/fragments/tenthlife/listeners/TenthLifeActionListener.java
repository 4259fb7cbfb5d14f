package it.galvenex.sl.ui.fragments.tenthlife.listeners;

/**
 * Three numbered action callbacks; this interface gives them no meaning of its own.
 */
public interface TenthLifeActionListener {

    void onActionOne();

    void onActionTwo();

    void onActionThree();

}
