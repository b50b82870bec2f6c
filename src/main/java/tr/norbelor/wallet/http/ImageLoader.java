/*
 * Both methods start an asynchronous load into the view and return before the image appears. A new
 * load into the same view replaces the earlier request.
 */
package tr.norbelor.wallet.http;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import tr.norbelor.walletnew.R;

/**
 * Loads images into views with Picasso; the default avatar shows until (or instead of) the image.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(url).placeholder(R.mipmap.default_avatar).into(imageView);
    }

    /**
     * Used when there is no URL; it loads the resource itself rather than using it as a
     * placeholder.
     */
    public static void load(Context context, ImageView imageView) {
        Picasso.with(context).load(R.mipmap.default_avatar).into(imageView);
    }
}
