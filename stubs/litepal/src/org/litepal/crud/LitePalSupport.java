// Stand-in for org.litepal.guolindev:core LitePalSupport: save() and updateAll(..) on the
// small SQLite store of TableStore.
package org.litepal.crud;

public class LitePalSupport {
    long baseObjId;

    /** Inserts a new row, or rewrites this object's row when it was saved or read before. */
    public boolean save() {
        return TableStore.save(this);
    }

    /** Writes this object's non-null fields into every row matching the conditions. */
    public int updateAll(String... conditions) {
        return TableStore.updateAll(this, conditions);
    }
}
