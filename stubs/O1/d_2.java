// Stand-in for Play services' app-set feature list (b: the features the client needs; none here).
package O1;

public final class d_2 {
    public static final R1.d_2[] b = new R1.d_2[0];
}
