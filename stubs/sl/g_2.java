// Stand-in for a gRPC client interceptor (io.grpc.ClientInterceptor, not served; the server the
// app's stubs call is out of reach): it carries the app's call interceptor.
package sl;

public final class g_2 {
    public final ll.n0_2 interceptor;

    public g_2(ll.n0_2 interceptor) {
        this.interceptor = interceptor;
    }
}
