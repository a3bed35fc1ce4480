// Stands for Volley's ImageLoader (shrunk name): the real com.android.volley.toolbox.ImageLoader,
// with b(url, listener) = get, e = ImageListener and d = the ImageContainer's bitmap.
package i.b.b.w;

import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import i.b.b.u;

public class i_2 extends ImageLoader {
    public i_2(RequestQueue queue, ImageCache cache) {
        super(queue, cache);
    }

    /** b(url, listener) = get. */
    public ImageContainer b(String url, e listener) {
        return get(url, listener);
    }

    /** ImageContainer as the code reads it: a = the bitmap. */
    public static class d {
        public final Bitmap a;

        public d(Bitmap bitmap) {
            this.a = bitmap;
        }
    }

    /** ImageListener: a(u) = onErrorResponse, b(d, isImmediate) = onResponse. */
    public interface e extends ImageListener {
        void a(u error);

        void b(d response, boolean isImmediate);

        @Override
        default void onErrorResponse(VolleyError error) {
            a(error instanceof u ? (u) error : new u(error));
        }

        @Override
        default void onResponse(ImageContainer response, boolean isImmediate) {
            b(new d(response.getBitmap()), isImmediate);
        }
    }
}
