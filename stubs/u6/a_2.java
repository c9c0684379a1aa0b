// Stand-in for the Kotlin standard library's pair (kotlin-stdlib is not on this build's class
// path), for the unreached contracts copy.
package u6;

public final class a_2 {
    public final Object a;
    public final Object b;

    public a_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
