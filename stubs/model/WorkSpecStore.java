// Stand-in for WorkManager's WorkSpecDao: work specs by id.
package model;

import java.util.HashMap;
import java.util.Map;

public final class WorkSpecStore {
    public final Map<String, WorkSpecRecord> specs = new HashMap<>();

    public WorkSpecRecord findWorkSpec(String id) {
        return specs.get(id);
    }
}
