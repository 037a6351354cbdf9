// Adapter for a gRPC client stub (io.grpc.stub.AbstractStub through sl.d_2): the stub the app's
// server clients are built on; withInterceptors is the real AbstractStub's.
package sl;

import io.grpc.CallOptions;
import io.grpc.Channel;

public class a_2 extends d_2<a_2> {
    public a_2(Channel channel) {
        this(channel, CallOptions.DEFAULT);
    }

    private a_2(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    @Override
    protected a_2 build(Channel channel, CallOptions callOptions) {
        return new a_2(channel, callOptions);
    }
}
