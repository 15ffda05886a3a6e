// Stand-in for Play services' ConnectionCallbacks.
package S1;

public interface g_2 {
}
