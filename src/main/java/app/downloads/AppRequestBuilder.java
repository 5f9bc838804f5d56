package app.downloads;

import android.content.Context;

import java.util.ArrayList;

/**
 * Request builder whose overrides mostly return this type from the superclass calls so chaining
 * stays typed.
 */
public class AppRequestBuilder<TranscodeType> extends c.c.a.m
    implements Cloneable {

    public AppRequestBuilder(c.c.a.e_2 glide, c.c.a.o requestManager, Class<TranscodeType> transcodeClass, Context context) {
  super(glide, requestManager, transcodeClass, context);
}

    @Override
    public c.c.a.m a(c.c.a.g.e_2 listener) {
        if (listener != null) {
            if (G == null) {
                G = new ArrayList<>();
            }
            G.add(listener);
        }
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> b() {
        // Applies a fixed downsample strategy together with a new transformation instance on each
        // call.
        return (AppRequestBuilder<TranscodeType>) b(c.c.a.c.d.a.j.b, new c.c.a.c.d.a.g_2());
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public c.c.a.g.a_2 e() {
        return (AppRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public c.c.a.g.a_2 f() {
        return (AppRequestBuilder<TranscodeType>) super.f();
    }

    @Override
    public c.c.a.g.a_2 g() {
        return (AppRequestBuilder<TranscodeType>) super.g();
    }
    
    @Override
    public c.c.a.m a_6(c.c.a.g.a_2 requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a_6(requestOptions);
    }

    @Override
    public c.c.a.g.a_2 a(c.c.a.g.a_2 requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a_6(requestOptions);
    }

    @Override
    public c.c.a.g.a_2 b(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.b(width, height);
    }

    @Override
    public c.c.a.g.a_2 a(Class clazz) {
        return (AppRequestBuilder<TranscodeType>) super.a(clazz);
    }

    @Override
    public c.c.a.g.a_2 b(boolean b) {
        return (AppRequestBuilder<TranscodeType>) super.b(b);
    }

    @Override
    public c.c.a.g.a_2 a(c.c.a.c.b.r strategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public c.c.a.g.a_2 a(c.c.a.c.d.a.j downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(downsampleStrategy);
    }

    @Override
    public c.c.a.m a(Object model) {
        b(model);
        return this;
    }

    @Override
    public c.c.a.m a(String model) {
        b(model);
        return this;
    }

    @Override
    public c.c.a.g.a_2 a(int value) {
        return (AppRequestBuilder<TranscodeType>) super.a(value);
    }

    @Override
    public c.c.a.g.a_2 a(c.c.a.j priority) {
        return (AppRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public c.c.a.g.a_2 a(c.c.a.c.h option, Object arg) {
        return (AppRequestBuilder<TranscodeType>) super.a(option, arg);
    }

    @Override
    public c.c.a.g.a_2 a(c.c.a.c.f_2 key) {
        return (AppRequestBuilder<TranscodeType>) super.a(key);
    }

    @Override
    public c.c.a.g.a_2 a(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    public c.c.a.g.a_2 a(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.a(skipMemoryCache);
    }

    @Override
    public c.c.a.g.a_2 a(c.c.a.c.l transformation) {
        return (AppRequestBuilder<TranscodeType>) super.a(transformation);
    }
}
