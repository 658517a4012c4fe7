/*
 * Stand-in for PhotoView (not served), written from the app's callers: the gallery shows, rotates
 * and clicks it as an image view.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * There is no pinch zoom, unlike PhotoView; the image is only fitted to the view.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
