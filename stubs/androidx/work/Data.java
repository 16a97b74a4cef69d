// Stand-in for WorkManager's Data: its values.
package androidx.work;

import java.util.Map;

public class Data {
    public final Map<String, Object> values;

    public Data(Map<String, Object> values) {
        this.values = values;
    }
}
