/*
 * Extends l_2 around a FirstActivity load callback. Its a() calls FirstActivity.loadAdsFor with
 * the activity of that callback's loader, while b(), given an error, and c() do nothing.
 */
package app.editor.controls;

import k.g.b.c.a.a;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.FirstActivity;

public class AdLoadListener extends k.g.b.c.a.l_2 {
    public final FirstActivity.AdLoader.LoadCallback adListener;

    public AdLoadListener(FirstActivity.AdLoader.LoadCallback adListener) {
        this.adListener = adListener;
    }

    @Override
    public void a() {
        FirstActivity.loadAdsFor(adListener.loader.activity);
    }

    @Override
    public void b(a error) {
    }

    @Override
    public void c() {
    }
}
