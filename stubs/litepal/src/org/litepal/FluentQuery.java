// Stand-in for org.litepal.guolindev:core FluentQuery (where(..).find / findFirst).
package org.litepal;

import org.litepal.crud.TableStore;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return TableStore.query(modelClass, conditions, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = TableStore.query(modelClass, conditions, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
