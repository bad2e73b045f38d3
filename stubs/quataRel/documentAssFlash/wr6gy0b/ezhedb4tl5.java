package quataRel.documentAssFlash.wr6gy0b;

import okhttp3.MediaType;

/** Stand-in for the renamed OkHttp's media type (MediaType); hands on to the real okhttp3. */
public class ezhedb4tl5 {
    final MediaType mediaType;

    private ezhedb4tl5(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    static ezhedb4tl5 wrap(MediaType mediaType) {
        return mediaType == null ? null : new ezhedb4tl5(mediaType);
    }

    static MediaType unwrap(ezhedb4tl5 type) {
        return type == null ? null : type.mediaType;
    }

    /** parse: null when the text is no media type */
    public static ezhedb4tl5 RIxSzvgVK(String text) {
        return wrap(MediaType.parse(text));
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
