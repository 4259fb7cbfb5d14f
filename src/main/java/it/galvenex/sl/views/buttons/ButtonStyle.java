/*
 * Fixed set of button style constants; declaration order sets ordinal(), so reordering changes
 * each constant's ordinal.
 */
package it.galvenex.sl.views.buttons;

public enum ButtonStyle {
    BLACK_BUTTON,
    TRANSPARENT_BUTTON,
    WHITE_BUTTON_DOUBLE,
    BLACK_BUTTON_DOUBLE,
    CONTENT_BUTTON,
    ACTION_BUTTON,
    TRUNKSHOW_BUTTON,
    TENTHLIFE_BUTTON_NO_LABEL,
    TENTHLIFE_MESSAGE_SENT_BUTTON,
    TENTHLIFE_BUTTON_SHARE_CTA
}
