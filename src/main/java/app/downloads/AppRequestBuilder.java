/*
 * Narrows Glide's request builder so that each chained option call returns this subclass instead
 * of the base type, which lets callers keep chaining without casts. Every override forwards to the
 * superclass and casts the result. AppRequestManager.as creates these builders and passes itself
 * as the request manager.
 */
package app.downloads;

import android.content.Context;

public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType>
    implements Cloneable {

    /**
     * Passes all four arguments straight to Glide's constructor; the transcode class fixes the
     * resource type the finished request delivers, such as Drawable or Bitmap.
     */
    public AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
  super(glide, requestManager, transcodeClass, context);
}

    /**
     * Each cast in this class holds only while the superclass returns this builder or a copy with
     * the same runtime class; any other return would throw ClassCastException at the cast.
     */
    @Override
    public AppRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (AppRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * The cast relies on the copy keeping this subclass as its runtime class, as a copy made by
     * Object.clone does.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }
    
    @Override
    public AppRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Asks for a fixed target size in pixels, width first and then height.
     */
    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> clazz) {
        return (AppRequestBuilder<TranscodeType>) super.decode(clazz);
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean b) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(b);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    /**
     * Two load overloads exist so that a String argument picks the String version by its static
     * type, and any other model goes to the Object version.
     */
    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int value) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Stores a value for one option; the raw Option type means the compiler does not match arg
     * against the option's value type.
     */
    @Override
    public AppRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option option, Object arg) {
        return (AppRequestBuilder<TranscodeType>) super.set(option, arg);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key key) {
        return (AppRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * Takes a raw Transformation, so the compiler does not check it against the resource type
     * being transformed.
     */
    @Override
    public AppRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }
}
