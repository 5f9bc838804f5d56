package app.downloads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Request manager that makes every builder an AppRequestBuilder and every options object an
 * AppRequestOptions.
 */
public class AppRequestManager extends c.c.a.o {

    public AppRequestManager(c.c.a.e_2 glide, c.c.a.d.i lifecycle, c.c.a.d.o lifecycle2, Context context) {
        super(glide, lifecycle, lifecycle2, context);
    }

    @Override
    public c.c.a.m a(Class resourceClass) {
        return new AppRequestBuilder<>(b, this, resourceClass, c_4);
    }

    @Override
    public c.c.a.m b() {
        return (AppRequestBuilder<Drawable>) a(Drawable.class);
    }

    @Override
    public c.c.a.m a() {
        // Bitmap requests get the shared options held in c.c.a.o.a applied on top.
        return (AppRequestBuilder<Bitmap>) a(Bitmap.class).a_6(c.c.a.o.a);
    }

    public AppRequestBuilder<Drawable> loadUrl(String url) {
        return (AppRequestBuilder<Drawable>) b().a(url);
    }

    @Override
    public c.c.a.m a(String url) {
        return (AppRequestBuilder<Drawable>) b().a(url);
    }

    @Override
    public void a(c.c.a.g.f_2 requestOptions) {
        // Options of another class are copied into a new AppRequestOptions, so the superclass
        // always receives this type.
        if(!(requestOptions instanceof AppRequestOptions)) {
            requestOptions = new AppRequestOptions().a(requestOptions);
        }
        super.a(requestOptions);
    }

}
