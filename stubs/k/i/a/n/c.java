/*
 * Stand-in for PhotoMovie (com.hw.photomovie), a slideshow player and recorder built on OpenGL ES and
 * MediaCodec that no registry serves. Plain stand-in, members the app calls only: the player shows
 * the photos one after another on a plain view and reports preparing, prepared and progress on the
 * main thread; the recorder writes its output file from the movie's photos on a worker thread (its
 * format is described in k/i/a/m/c.java). Transitions and filters are taken, not drawn.
 * This is PhotoMovie's GLTextureMovieRender, under the name the app's code calls it by.
 */
package k.i.a.n;

import android.graphics.BitmapFactory;

import com.hw.photomovie.render.GLTextureView;

public class c extends b {

    private final GLTextureView textureView;
    private k.i.a.a shownMovie;
    private int shownIndex = -1;

    public c(GLTextureView textureView) {
        this.textureView = textureView;
    }

    /** Puts the photo that is on screen at the given time on the view, decoding it on a change. */
    @Override
    public void drawFrame(int elapsedTime) {
        int count = l.b.size();
        int index = Math.min(elapsedTime / k.i.a.a.PHOTO_DURATION, count - 1);
        if (l != shownMovie || index != shownIndex) {
            shownMovie = l;
            shownIndex = index;
            textureView.setPhoto(BitmapFactory.decodeFile(l.b.get(index).photo.getUri()));
        }
    }
}
