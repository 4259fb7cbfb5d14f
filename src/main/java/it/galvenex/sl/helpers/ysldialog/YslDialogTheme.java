/*
 * Two theme constants, LIGHT and DARK, with no attached values.
 */
package it.galvenex.sl.helpers.ysldialog;

public enum YslDialogTheme {
	LIGHT,
	DARK
}
