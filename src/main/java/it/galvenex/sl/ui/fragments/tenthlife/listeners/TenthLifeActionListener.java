package it.galvenex.sl.ui.fragments.tenthlife.listeners;

/**
 * Callbacks of the manual verification welcome form (personal details).
 */
public interface TenthLifeActionListener {

    void onPersonalDetailsSet();

    void onSalutationRequested();

    void onPhonePrefixRequested();

}
