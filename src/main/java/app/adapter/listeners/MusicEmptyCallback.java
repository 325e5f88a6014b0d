/*
 * Implements f with an empty a(), and the constructor does not keep the adapter it is given.
 */
package app.adapter.listeners;

import k.d.f;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

public class MusicEmptyCallback implements f {

    public MusicEmptyCallback(MusicListAdapter adapter) {

    }

    @Override
    public void a() {
    }
}
