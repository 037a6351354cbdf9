// Stand-in for a gRPC client stub (io.grpc.stub.AbstractStub, not served; the server it calls is
// out of reach): withInterceptors gives a stub whose calls pass the interceptors.
package sl;

import java.util.Arrays;

public class a_2 {
    public d_2 withInterceptors(g_2... interceptors) {
        return new d_2(Arrays.asList(interceptors));
    }
}
