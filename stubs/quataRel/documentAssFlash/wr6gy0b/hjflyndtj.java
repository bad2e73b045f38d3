package quataRel.documentAssFlash.wr6gy0b;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Stand-in for the renamed OkHttp's call (Call); hands on to the real okhttp3. */
public class hjflyndtj {
    private final Call call;

    hjflyndtj(Call call) {
        this.call = call;
    }

    /** enqueue: the answer goes to the callback on OkHttp's thread */
    public void M2bKYjvjyC(final wi34ghtzqa callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(hjflyndtj.this, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                callback.onResponse(hjflyndtj.this, new wkoqgs(response));
            }
        });
    }

    /** execute */
    public wkoqgs RIxSzvgVK() throws IOException {
        return new wkoqgs(call.execute());
    }

    /** request */
    public beyqw M2bKYjvjyC() {
        return new beyqw(call.request());
    }

    /** cancel */
    public void PrisaTra() {
        call.cancel();
    }
}
