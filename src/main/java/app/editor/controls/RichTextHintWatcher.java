/*
 * Switches the richEditor hint of the edit-image activity according to its content. Only
 * afterTextChanged acts: it shows a typing prompt when the text is empty and clears the hint
 * otherwise.
 */
package app.editor.controls;

import android.text.Editable;
import android.text.TextWatcher;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class RichTextHintWatcher implements TextWatcher {
    public final EditImageActivity activity;

    public RichTextHintWatcher(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only exactly empty text counts as empty, so a single space already clears the prompt.
        if(s.toString().equals("")) {
            activity.richEditor.setHint("Type something..");
        }
        else{
            activity.richEditor.setHint("");
        }
    }
}
