/*
 * Stand-in for SimpleCropView (com.isseiaoki:simplecropview 1.1.8), which no registry here serves.
 * A small working replacement with the members the app calls only.
 */
package com.isseiaoki.simplecropview.callback;

public interface Callback {
    void onError(Throwable e);
}
