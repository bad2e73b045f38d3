package ralriMex.coCan.direCover.placementStl;

/** The {@link ResponseCallback} of a {@link RetryingRequest}'s form POST. */
class PostResponseCallback extends ResponseCallback {
    PostResponseCallback(RetryingRequest request, long threadId) {
        super(request, threadId);
    }
}
