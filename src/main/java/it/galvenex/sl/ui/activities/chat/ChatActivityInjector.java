package it.galvenex.sl.ui.activities.chat;

public interface ChatActivityInjector {
    void inject(ChannelActivity app);
}
