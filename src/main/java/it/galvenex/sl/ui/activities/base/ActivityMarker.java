/*
 * An empty abstract class with no members and no supertype beyond Object.
 */
package it.galvenex.sl.ui.activities.base;

 public abstract class ActivityMarker {
}
