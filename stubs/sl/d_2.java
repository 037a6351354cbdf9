// Adapter for gRPC's io.grpc.stub.AbstractStub (grpc-stub): the client stub type that
// withInterceptors gives back.
package sl;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

public abstract class d_2<S extends d_2<S>> extends AbstractStub<S> {
    protected d_2(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }
}
