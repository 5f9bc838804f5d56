/*
 * Makes Glide's request manager hand out AppRequestBuilder, and store AppRequestOptions, in place
 * of the base types. Builders come from as, asDrawable, asBitmap and both load methods, so callers
 * keep the app's typed chain.
 */
package app.downloads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class AppRequestManager extends com.bumptech.glide.RequestManager {

    public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Builds the subclass directly; asDrawable and both load methods pass through here, so their
     * builders are AppRequestBuilder too.
     */
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    /**
     * The cast holds only if the superclass builds its bitmap request through the overridden as
     * above.
     */
    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    public AppRequestBuilder<Drawable> loadUrl(String url) {
        return asDrawable().load(url);
    }

    @Override
    public AppRequestBuilder<Drawable> load(String url) {
        return asDrawable().load(url);
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options that are not already the app's type are copied into a fresh AppRequestOptions,
        // so the stored options stay the subclass for later chaining.
        if(!(requestOptions instanceof AppRequestOptions)) {
            requestOptions = new AppRequestOptions().apply(requestOptions);
        }
        super.setRequestOptions(requestOptions);
    }

}
