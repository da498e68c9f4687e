/*
 * Loads a URL into an image view, showing the portrait drawable while loading and on failure,
 * without Glide's crossfade; a null context makes it return without loading.
 */
package com.dordara.member.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dordara.member.R;

public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().dontAnimate()
                        .placeholder(R.drawable.ic_portrait)
                        .error(R.drawable.ic_portrait))
                .into(imageView);
    }
}
