/*
 * Hilt_ChannelActivity casts its generated component to this to inject.
 */
package it.galvenex.sl.ui.activities.chat;

public interface ChannelActivity_GeneratedInjector {
    void inject(ChannelActivity app);
}
