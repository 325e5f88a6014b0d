/*
 * Applies each colour chosen in the colour picker to the cover's rich text editor, changing both
 * its text colour and its hint colour.
 */
package app.editor.controls;

import video.tech.animationvideomaker.animationeffectmoviemaker.colorpicker.ColorChangeListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

public class EditCoverColorListener implements ColorChangeListener
{
	public final EditCoverActivity activity;

	public EditCoverColorListener(EditCoverActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onColorChanged(int colorCode) {
		activity.richEditor.setTextColor(colorCode);
		// The hint colour is set as well, so an empty editor shows its placeholder in the chosen
		// colour too.
		activity.richEditor.setHintTextColor(colorCode);
	}
}
