/*
 * Implements d with an empty onPause; the adapter passed in is not stored.
 */
package app.adapter.listeners;

import k.d.d;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

public class MusicNoOpLifecycleListener implements d {
    public MusicNoOpLifecycleListener(MusicListAdapter adapter) {}

    @Override
    public void onPause() {

    }
}
