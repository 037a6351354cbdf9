// Adapter for gRPC's io.grpc.ClientInterceptor, as the app's call interceptors implement it.
package ll;

public interface n0_2 extends io.grpc.ClientInterceptor {
}
