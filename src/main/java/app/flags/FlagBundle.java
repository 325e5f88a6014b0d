/*
 * Implements Flagged; the constructor takes two flag integers and stores nothing.
 */
package app.flags;

public class FlagBundle implements Flagged {

	public FlagBundle(int flags1, int flags2)
	{

	}
}
