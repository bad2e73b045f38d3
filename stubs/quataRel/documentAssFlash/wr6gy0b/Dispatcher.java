package quataRel.documentAssFlash.wr6gy0b;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/** Stand-in for the renamed OkHttp's dispatcher (the callers never name its class); hands on to okhttp3.Dispatcher. */
public class Dispatcher {
    private final okhttp3.Dispatcher dispatcher;

    Dispatcher(okhttp3.Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    private static List<hjflyndtj> wrap(List<Call> calls) {
        List<hjflyndtj> wrapped = new ArrayList<>();
        for (Call call : calls) wrapped.add(new hjflyndtj(call));
        return wrapped;
    }

    /** runningCalls */
    public List<hjflyndtj> TRjSccr61PjuJ() {
        return wrap(dispatcher.runningCalls());
    }

    /** queuedCalls */
    public List<hjflyndtj> sr9() {
        return wrap(dispatcher.queuedCalls());
    }
}
