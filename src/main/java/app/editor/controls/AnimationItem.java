package app.editor.controls;

import com.hw.photomovie.PhotoMovieFactory.PhotoMovieType;

/**
 * One animation choice: a preview drawable, a label and the transition type applied when it is
 * picked.
 */
public class AnimationItem
{
	public int resId;
	public String label;
	public PhotoMovieType type;

	public AnimationItem(int resId, String label, PhotoMovieType type)
	{
		this.resId = resId;
		this.label = label;
		this.type = type;
	}
}
