/*
 * Stand-in for the photo filters library (com.zomato.photofilters, androidhive fork 1.0.7), which
 * no registry here serves and whose pixel work is native. A small working replacement in plain
 * Java with the members the app calls only.
 */
package com.zomato.photofilters.geometry;

/**
 * A knot of a tone curve: input level x maps to output level y, both 0..255.
 */
public class Point {
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
