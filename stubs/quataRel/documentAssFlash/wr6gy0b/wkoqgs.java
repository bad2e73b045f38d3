package quataRel.documentAssFlash.wr6gy0b;

import okhttp3.Response;

/** Stand-in for the renamed OkHttp's response (Response); hands on to the real okhttp3. */
public class wkoqgs {
    private final Response response;

    wkoqgs(Response response) {
        this.response = response;
    }

    /** isSuccessful */
    public boolean Pne3TwVPVi() {
        return response.isSuccessful();
    }

    /** body */
    public mvzwdjo5 NKWLc3j() {
        return response.body() == null ? null : new mvzwdjo5(response.body());
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
