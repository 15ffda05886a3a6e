// Stand-in for Play services' Feature.
package R1;

public final class d_2 {
}
