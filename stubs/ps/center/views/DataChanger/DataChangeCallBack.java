package ps.center.views.DataChanger;

/**
 * Stand-in for the maker's SDK (ps.center): receives the changes that DataChangeManager sends.
 */
public interface DataChangeCallBack {
    void change(int code, Object object);
}
