// Adapter for gRPC's io.grpc.ClientInterceptor: hands each call on to the app's interceptor.
package sl;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.MethodDescriptor;

public final class g_2 implements ClientInterceptor {
    private final ClientInterceptor interceptor;

    public g_2(ClientInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
            CallOptions callOptions, Channel next) {
        return interceptor.interceptCall(method, callOptions, next);
    }
}
