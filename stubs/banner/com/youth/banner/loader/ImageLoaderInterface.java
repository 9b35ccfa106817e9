// Stand-in for banner 1.4.x ImageLoaderInterface (library not served): makes the page view and loads one image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
