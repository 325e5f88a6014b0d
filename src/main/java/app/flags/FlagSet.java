package app.flags;

import video.tech.animationvideomaker.animationeffectmoviemaker.pxh.RichEditText;

/**
 * A set of flags, stored in a single integer forming a bitmap.
 * Flags may be updated by calling {@link #setFlag(int, boolean)},
 * which notifies the listener of the change.
 */
public class FlagSet {

	public int flags = 0;

	/**
	 * Notified when a flag has been changed
	 */
	public RichEditText.SpanChangeListener listener;

	/**
	 * Check whether a flag has been set
	 * @param flag the flag to check
	 */
	public boolean hasFlag(int flag) {
		// True when any bit of a multi-bit mask is set, not only when all are.
		return (flag & flags) != 0;
	}

	/**
	 * Sets or clears a flag and notifies the listener if it changed
	 */
	public void setFlag(int field, boolean is) {
		// Acts only when the requested state differs, so the listener never hears about calls that
		// change nothing.
		if (is != ((flags & field) != 0)) {
			// Update the flags
			flags = is ? flags | field : flags & ~field;
			// Read once into a local so the null check and the call use the same reference.
			RichEditText.SpanChangeListener listener = this.listener;
			if (listener != null) {
				listener.onSpanChanged(field, is);
			}
		}
	}

}
