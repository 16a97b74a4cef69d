// Stand-in for WorkManager's Data: its values a.
package androidx.work;

import java.util.Map;

public class Data {
    public final Map<String, Object> a;

    public Data(Map<String, Object> a) {
        this.a = a;
    }
}
