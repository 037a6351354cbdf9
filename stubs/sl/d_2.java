// Stand-in for a gRPC client stub with interceptors (io.grpc.stub.AbstractStub, not served).
package sl;

import java.util.List;

public final class d_2 extends a_2 {
    public final List<g_2> interceptors;

    public d_2(List<g_2> interceptors) {
        this.interceptors = interceptors;
    }
}
