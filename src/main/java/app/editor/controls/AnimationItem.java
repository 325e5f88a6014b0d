/*
 * Holds one entry of the animation picker: a drawable resource id, a label and a transition value
 * of type b, which the animation list adapter reads.
 */
package app.editor.controls;

import k.i.a.b;

public class AnimationItem
{
	public int resId;
	public String label;
	public b type;

	public AnimationItem(int resId, String label, b type)
	{
		this.resId = resId;
		this.label = label;
		this.type = type;
	}
}
