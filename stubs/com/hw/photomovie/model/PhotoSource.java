/*
 * Stand-in for PhotoMovie (com.hw.photomovie), a slideshow player and recorder built on OpenGL ES and
 * MediaCodec that no registry serves. Plain stand-in, members the app calls only: the player shows
 * the photos one after another on a plain view and reports preparing, prepared and progress on the
 * main thread; the recorder writes its output file from the movie's photos on a worker thread (its
 * format is described in record/GLMovieRecorder.java). Transitions and filters are taken, not drawn.
 */
package com.hw.photomovie.model;

import java.util.ArrayList;
import java.util.List;

public class PhotoSource {

    private final List<PhotoData> photoDataList;

    public PhotoSource(List<PhotoData> photoDataList) {
        this.photoDataList = new ArrayList<>(photoDataList);
    }

    public int getSourceSize() {
        return photoDataList.size();
    }

    public PhotoData get(int index) {
        return photoDataList.get(index);
    }
}
