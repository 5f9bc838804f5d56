/*
 * Narrows Glide's request options so that each option setter returns this final subclass, keeping
 * chained calls typed without casts. Every override forwards to the superclass and casts its
 * result. AppRequestManager wraps plain options into this type before storing them.
 */
package app.downloads;

public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    /**
     * Each cast in this class holds only while the superclass returns this instance or a copy with
     * the same runtime class; anything else would throw ClassCastException.
     */
    @Override
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    /**
     * The copy must keep this final class as its runtime type for the cast to succeed, as a copy
     * from Object.clone does.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Sets the class that decoding should produce; the wildcard lets any class through at compile
     * time.
     */
    @Override
    public AppRequestOptions decode(Class<?> clazz) {
        return (AppRequestOptions) super.decode(clazz);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public AppRequestOptions set(com.bumptech.glide.load.Option option, Object arg) {
        return (AppRequestOptions) super.set(option, arg);
    }

    @Override
    public AppRequestOptions signature(com.bumptech.glide.load.Key key) {
        return (AppRequestOptions) super.signature(key);
    }


    /**
     * Scales the requested size by this factor; for example, 0.5 asks for half the width and half
     * the height.
     */
    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }


    @Override
    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public AppRequestOptions transform(com.bumptech.glide.load.Transformation transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * Merges another options object into this one; it accepts any BaseRequestOptions, which is how
     * AppRequestManager copies a plain RequestOptions into this subclass.
     */
    @Override
    public AppRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.apply(other);
    }

    @Override
    public AppRequestOptions placeholder(int value) {
        return (AppRequestOptions) super.placeholder(value);
    }

    @Override
    public AppRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

}
