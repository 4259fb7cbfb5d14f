/*
 * Twelve plain constants, one per profile menu entry, with no attached values.
 */
package it.galvenex.sl.constants;

public enum ProfileMenuItem {
	MY_SIZES,
	SIZE_GUIDE,
	PASSWORD,
	LANGUAGE,
	NOTIFICATIONS,
	LEGAL,
	ABOUT,
	ABOUT_ME,
	TUTORIALS,
	MY_PURCHASES,
	ACTIVITY,
	LOG_OUT
}
