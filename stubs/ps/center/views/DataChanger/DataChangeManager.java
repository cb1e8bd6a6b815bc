package ps.center.views.DataChanger;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's SDK (ps.center): hands each change to every registered callback.
 */
public class DataChangeManager {
    private static final DataChangeManager instance = new DataChangeManager();
    private final List<DataChangeCallBack> callBacks = new ArrayList<>();

    public static DataChangeManager get() {
        return instance;
    }

    public void registerChangCallBack(DataChangeCallBack callBack) {
        if (!callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    public void unregisterChangCallBack(DataChangeCallBack callBack) {
        callBacks.remove(callBack);
    }

    public void change(int code, Object object) {
        for (DataChangeCallBack callBack : new ArrayList<>(callBacks)) {
            callBack.change(code, object);
        }
    }
}
