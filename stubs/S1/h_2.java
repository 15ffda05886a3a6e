// Stand-in for Play services' OnConnectionFailedListener.
package S1;

public interface h_2 {
}
