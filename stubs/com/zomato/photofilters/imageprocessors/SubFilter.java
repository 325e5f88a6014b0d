/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7), which
 * no registry here serves and whose pixel work is native. A small working replacement in plain
 * Java with the members the app calls only.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

/**
 * One step of a filter. It changes the pixels of a mutable bitmap in place and returns it; an
 * immutable bitmap is copied first.
 */
public interface SubFilter {
    Bitmap process(Bitmap inputImage);
}
