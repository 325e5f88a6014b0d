/*
 * Marker interface with no methods, implemented by FlagBundle.
 */
package app.flags;

public interface Flagged {

}
