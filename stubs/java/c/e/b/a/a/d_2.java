// Stand-in for the ad SDK's ad request (not the real SDK): a request carries nothing.
package c.e.b.a.a;

public class d_2 {
    /** What a load is handed. */
    public final d_2 a = this;

    public static class a_2 {
        /** Builds the request. */
        public d_2 a() {
            return new d_2();
        }
    }
}
