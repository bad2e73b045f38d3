/*
 * Callback reporting a string result on success or failure.
 */
package ralriMex.cuPopDatabase.billing;

public interface ResultCallback {

    void onSuccess(String result);
    void onFail(String result);

}
