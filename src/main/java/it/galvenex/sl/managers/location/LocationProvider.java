/*
 * An empty abstract class that declares no members to override.
 */
package it.galvenex.sl.managers.location;

public abstract class LocationProvider {
}
