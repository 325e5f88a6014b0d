/*
 * Holds one filter list entry: preview drawable resource id, label, and the FilterType the filter
 * adapter maps to an effect.
 */
package app.editor.controls;

public class FilterItem
{
	public int resId;
	public String label;
	public FilterType effectType;

	public FilterItem(int resId, String label, FilterType effectType)
	{
		this.resId = resId;
		this.label = label;
		this.effectType = effectType;
	}
	
	
	
}
