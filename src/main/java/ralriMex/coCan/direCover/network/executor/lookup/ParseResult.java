/*
 * Holds a parsed value; subclasses decide whether it counts as success and what error it reports.
 */
package ralriMex.coCan.direCover.network.executor.lookup;

public abstract class ParseResult<T> {
    //查询结果
    public T value;

    public ParseResult(T value) {
        this.value = value;
    }

    //是否成功返回结果
    public abstract boolean isSuccess();

    //查询失败时的错误信息
    public abstract String getErrorMessage();
}
