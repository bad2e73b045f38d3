package quataRel.documentAssFlash.wr6gy0b;

import java.io.IOException;

/** Stand-in for the renamed OkHttp's callback (Callback): what an enqueued call hands its result to. */
public interface wi34ghtzqa {
    void onFailure(hjflyndtj call, IOException e);

    void onResponse(hjflyndtj call, wkoqgs response) throws IOException;
}
