// Stand-in for the ad SDK's ad listener (not the real SDK): only the callbacks the app overrides.
package c.e.b.a.a;

public abstract class b_2 {
    /** Closed. */
    public void a() {
    }

    /** Failed to load, with an error code. */
    public void a(int errorCode) {
    }

    /** Left the application. */
    public void c() {
    }

    /** Loaded. */
    public void d() {
    }

    /** Opened. */
    public void e() {
    }

    /** Clicked. */
    public void E() {
    }
}
