package ps.center.library.http.base;

/**
 * Stand-in for the maker's SDK (ps.center): a response body, {"code":200,"msg":"...","data":...}.
 */
public class HttpResult<T> {
    public int code;
    public String msg;
    public T data;
}
