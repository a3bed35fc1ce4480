// Stands for Volley's NetworkImageView (shrunk name): the real com.android.volley.toolbox.NetworkImageView,
// with b(url, loader) = setImageUrl.
package i.b.b.w;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

public class k_2 extends NetworkImageView {
    public k_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** b(url, loader) = setImageUrl. */
    public void b(String url, ImageLoader imageLoader) {
        setImageUrl(url, imageLoader);
    }
}
