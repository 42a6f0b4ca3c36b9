// Compile-level stand-in for data-transport scheduling sections run under the guard (shrunk name;
// library copy app/upload). type picks the section: 0 schedules a first attempt for every context
// with stored events, 1 cleans up the event store.
package u3;

import app.upload.UploadConfig;
import b4.c_2;
import w3.i_2;

public final class b_2 implements c4.b_2.a_2 {
    public final int type;
    public final Object target;

    public b_2(UploadConfig config) {
        this.type = 0;
        this.target = config;
    }

    public b_2(c_2 store) {
        this.type = 1;
        this.target = store;
    }

    @Override
    public Object c() {
        switch (type) {
            case 0: {
                UploadConfig config = (UploadConfig) target;
                for (i_2 transportContext : config.store.Z()) {
                    config.listener.onRetry(transportContext, 1);
                }
                return null;
            }
            default:
                return ((c_2) target).m();
        }
    }
}
