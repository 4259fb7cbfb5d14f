// Stand-in for io.getstream.chat.android.ui.feature.messages.composer.MessageComposerContext (Stream
// Chat Android 6.x UI components), which Maven Central does not serve: what the composer tells an
// attachment preview factory about itself. The composer stand-in has nothing to add, so it passes
// none.
package io.getstream.chat.android.ui.feature.messages.composer

class MessageComposerContext
