package app.downloads;

/**
 * Options type whose overrides mostly delegate to the superclass and cast the result back, so
 * chained calls keep this type.
 */
public final class AppRequestOptions extends c.c.a.g.f_2 implements Cloneable {

    @Override
    public c.c.a.g.a_2 a() {
        // Auto-locking is refused once the object is already locked unless an auto-lock has
        // already happened; clone() gives an unlocked copy to change instead.
        if(t && !v) {
            throw new IllegalStateException(
                    "You cannot auto lock an already locked options object, try clone() first");
        } else {
            // The auto-lock flag is set before locking, so a later call on the same object passes
            // the check above.
            this.v = true;
            return (AppRequestOptions) this.d();
        }
    }

    @Override
    public c.c.a.g.a_2 b(int width, int height) {
        return (AppRequestOptions) super.b(width, height);
    }

    @Override
    public c.c.a.g.a_2 clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public c.c.a.g.a_2 d() {
        // Locking only sets the flag and calls i(); it returns this object, not a copy.
        this.t = true;
        i();
        return this;
    }

    @Override
    public c.c.a.g.a_2 e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public c.c.a.g.a_2 f() {
        return (AppRequestOptions) super.f();
    }

    @Override
    public c.c.a.g.a_2 g() {
        return (AppRequestOptions) super.g();
    }

    @Override
    public c.c.a.g.a_2 b(boolean flag) {
        return (AppRequestOptions) super.b(flag);
    }

    @Override
    public c.c.a.g.a_2 a(Class clazz) {
        return (AppRequestOptions) super.a(clazz);
    }

    @Override
    public c.c.a.g.a_2 a(c.c.a.c.b.r strategy) {
        return (AppRequestOptions) super.a(strategy);
    }

    @Override
    public c.c.a.g.a_2 a(c.c.a.c.d.a.j downsampleStrategy) {
        return (AppRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public c.c.a.g.a_2 a(c.c.a.c.h option, Object arg) {
        return (AppRequestOptions) super.a(option, arg);
    }

    @Override
    public c.c.a.g.a_2 a(c.c.a.c.f_2 key) {
        return (AppRequestOptions) super.a(key);
    }


    @Override
    public c.c.a.g.a_2 a(float sizeMultiplier) {
        return (AppRequestOptions) super.a(sizeMultiplier);
    }


    @Override
    public c.c.a.g.a_2 a(boolean skipMemoryCache) {
        return (AppRequestOptions) super.a(skipMemoryCache);
    }

    @Override
    public c.c.a.g.a_2 a(c.c.a.c.l transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    @Override
    public AppRequestOptions a(c.c.a.g.a_2<?> other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public c.c.a.g.a_2 a(int value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public c.c.a.g.a_2 a(c.c.a.j priority) {
        return (AppRequestOptions) super.a(priority);
    }

}
