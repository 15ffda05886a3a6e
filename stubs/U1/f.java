// Stand-in for Play services' ClientSettings.
package U1;

public final class f {
}
