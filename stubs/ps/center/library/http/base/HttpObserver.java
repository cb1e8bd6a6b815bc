package ps.center.library.http.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for the maker's SDK (ps.center): code 200 with data goes to success; code 200 without
 * data, or another code, to err; a failed call to err with code -1; end() after either.
 */
public abstract class HttpObserver<T> implements Observer<HttpResult<T>> {
    public static final int FAILED = -1;

    protected abstract void success(T t);

    protected abstract void err(int code, String msg);

    protected abstract void end();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        if (result.code == 200 && result.data != null) {
            success(result.data);
        } else {
            err(result.code, result.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        err(FAILED, "网络请求失败：" + e.getMessage());
        end();
    }

    @Override
    public void onComplete() {
        end();
    }
}
