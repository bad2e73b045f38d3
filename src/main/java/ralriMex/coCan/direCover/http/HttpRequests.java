package ralriMex.coCan.direCover.http;

import strings.StringDecoder;

import quataRel.documentAssFlash.wr6gy0b.beyqw;
import quataRel.documentAssFlash.wr6gy0b.erji5dvxo4;
import quataRel.documentAssFlash.wr6gy0b.ezhedb4tl5;
import quataRel.documentAssFlash.wr6gy0b.hjflyndtj;
import quataRel.documentAssFlash.wr6gy0b.jbwai;
import quataRel.documentAssFlash.wr6gy0b.mcow9ujgpc;
import quataRel.documentAssFlash.wr6gy0b.nhogr2kqc;
import quataRel.documentAssFlash.wr6gy0b.wcz6sryqd;
import quataRel.documentAssFlash.wr6gy0b.wi34ghtzqa;
import quataRel.documentAssFlash.wr6gy0b.wkoqgs;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpRequests {

        private static final int TIMEOUT_SECONDS = 30;

        private static final wcz6sryqd client = new mcow9ujgpc()
                        .RIxSzvgVK(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .PrisaTra(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .PrisaTra();

        private static hjflyndtj newCall(beyqw request) {
                return client.M2bKYjvjyC(request);
        }

        private static beyqw buildRequestWithFields(String url, Map<String, String> headers, String json, String tag) {
                // The (Object) cast selects the tag setter instead of the url setter
                erji5dvxo4 builder = new erji5dvxo4()
                                .M2bKYjvjyC(nhogr2kqc.M2bKYjvjyC(ezhedb4tl5
                                                .RIxSzvgVK(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 123,
                                                                new byte[] {})), json))
                                .M2bKYjvjyC(url)
                                .M2bKYjvjyC((Object) tag);

                if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                                builder.M2bKYjvjyC(entry.getKey(), entry.getValue());
                        }
                }

                return builder.Pne3TwVPVi();
        }

        private static beyqw buildRequestWithHeaders(String url, Map<String, String> headers,
                        Map<String, String> fields, String tag) {
                erji5dvxo4 builder = new erji5dvxo4()
                                .M2bKYjvjyC(url)
                                .M2bKYjvjyC((Object) tag);

                if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                                builder.M2bKYjvjyC(entry.getKey(), entry.getValue());
                        }
                }

                jbwai formBuilder = new jbwai();
                if (fields != null) {
                        for (Map.Entry<String, String> entry : fields.entrySet()) {
                                formBuilder.M2bKYjvjyC(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
                        }
                }

                builder.M2bKYjvjyC(formBuilder.M2bKYjvjyC());
                return builder.Pne3TwVPVi();
        }

        public static void enqueue(beyqw request, wi34ghtzqa callback) {
                newCall(request).M2bKYjvjyC(callback);
        }

        public static void enqueueWithFields(String url, Map<String, String> headers, String json, String tag,
                        wi34ghtzqa callback) {
                beyqw request = buildRequestWithFields(url, headers, json, tag);
                enqueue(request, callback);
        }

        public static void enqueueWithHeaders(String url, Map<String, String> headers, Map<String, String> fields,
                        String tag, wi34ghtzqa callback) {
                beyqw request = buildRequestWithHeaders(url, headers, fields, tag);
                enqueue(request, callback);
        }

        public static void cancel(String tag) {
                if (tag == null)
                        return;

                List<hjflyndtj> runningCalls = client.sfCo_XyoCo3b().TRjSccr61PjuJ();
                if (runningCalls != null) {
                        for (hjflyndtj call : runningCalls) {
                                if (tag.equals(call.M2bKYjvjyC().sr9())) {
                                        call.PrisaTra();
                                }
                        }
                }

                List<hjflyndtj> queuedCalls = client.sfCo_XyoCo3b().sr9();
                if (queuedCalls != null) {
                        for (hjflyndtj call : queuedCalls) {
                                if (tag.equals(call.M2bKYjvjyC().sr9())) {
                                        call.PrisaTra();
                                }
                        }
                }
        }

        public static wkoqgs execute(beyqw request) throws IOException {
                return newCall(request).RIxSzvgVK();
        }

        private static beyqw buildGetRequest(String url, Map<String, String> headers, String tag) {
                erji5dvxo4 builder = new erji5dvxo4()
                                .M2bKYjvjyC(url)
                                .M2bKYjvjyC((Object) tag);

                if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                                builder.M2bKYjvjyC(entry.getKey(), entry.getValue());
                        }
                }

                return builder.Pne3TwVPVi();
        }

        public static void enqueueGet(String url, Map<String, String> headers, String tag, wi34ghtzqa callback) {
                beyqw request = buildGetRequest(url, headers, tag);
                enqueue(request, callback);
        }

        public static InputStream getStream(String url, Map<String, String> headers, String tag) throws IOException {
                wkoqgs response = execute(buildGetRequest(url, headers, tag));
                if (response.Pne3TwVPVi()) {
                        return response.NKWLc3j().Pne3TwVPVi();
                }
                throw new IOException(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 123, new byte[] {}) + response);
        }

        public static String getString(String url, Map<String, String> headers, String tag) throws IOException {
                wkoqgs response = execute(buildGetRequest(url, headers, tag));
                if (response.Pne3TwVPVi()) {
                        return response.NKWLc3j().eGa7LAxK();
                }
                throw new IOException(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 123, new byte[] {}) + response);
        }

        public static String getStringWithFields(String url, Map<String, String> headers, String json,
                        String tag) throws IOException {
                wkoqgs response = execute(buildRequestWithFields(url, headers, json, tag));
                if (response.Pne3TwVPVi()) {
                        return response.NKWLc3j().eGa7LAxK();
                }
                throw new IOException(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 123, new byte[] {}) + response);
        }

        public static String getStringWithHeaders(String url, Map<String, String> headers, Map<String, String> fields,
                        String tag) throws IOException {
                wkoqgs response = execute(buildRequestWithHeaders(url, headers, fields, tag));
                if (response.Pne3TwVPVi()) {
                        return response.NKWLc3j().eGa7LAxK();
                }
                throw new IOException(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 123, new byte[] {}) + response);
        }
}
