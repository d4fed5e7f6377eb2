// Stand-in for org.litepal.guolindev:core FluentQuery (where(..).findFirst).
package org.litepal;

import org.litepal.crud.TableStore;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = TableStore.query(modelClass, conditions);
        return list.isEmpty() ? null : list.get(0);
    }
}
