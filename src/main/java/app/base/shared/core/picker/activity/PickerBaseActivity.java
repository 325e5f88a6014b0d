package app.base.shared.core.picker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the media pickers: once the screen is set up it asks the subclass to load its media. The
 * storage permission is granted on the home screen before a picker opens.
 */
public abstract class PickerBaseActivity extends AppCompatActivity {

    public abstract void loadMedia();

    /**
     * onPostCreate runs after onCreate and onStart, so views a subclass sets up in onCreate exist
     * before loadMedia runs.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadMedia();
    }
}
