/*
 * Empty class with no fields or methods, carrying no state or behaviour.
 */
package app.net.cdnauth;

public class Marker {
}
