// Compile-level stand-in for the data-transport CctTransportBackend with its HttpRequest (a_2) and
// HttpResponse (b_2) (shrunk names; DispatchingCallback type 0).
package zed.dispatch;

import java.net.URL;

public final class d_2 {
    /** Encodes request bodies. */
    public final c9.a_2 a;
    /** Read timeout in ms. */
    public final int g;

    public d_2(c9.a_2 dataEncoder, int readTimeout) {
        this.a = dataEncoder;
        this.g = readTimeout;
    }

    public static final class a_2 {
        public final URL a;
        public final v3.o_2 b;
        /** API key, or null. */
        public final String c;

        public a_2(URL url, v3.o_2 requestBody, String apiKey) {
            this.a = url;
            this.b = requestBody;
            this.c = apiKey;
        }
    }

    public static final class b_2 {
        public final int code;
        /** Where a redirect points, or null. */
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public b_2(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
