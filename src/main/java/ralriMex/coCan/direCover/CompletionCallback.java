/*
 * Single-method callback that is invoked once some work has finished.
 */
package ralriMex.coCan.direCover;

@SuppressWarnings( "unused" )
public interface CompletionCallback {
  void onComplete();
}
