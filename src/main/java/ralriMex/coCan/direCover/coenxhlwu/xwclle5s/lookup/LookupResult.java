package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.lookup;

public abstract class LookupResult<T> {
    //查询结果
    public T value;

    public LookupResult(T value) {
        this.value = value;
    }

    //是否成功返回结果
    public abstract boolean isSuccess();

    //查询失败时的错误信息
    public abstract String getErrorMessage();
}
