// Stand-in for org.litepal.guolindev:core LitePal: a small store on Android's SQLite
// (one table per class, columns from the class's fields).
package org.litepal;

import android.content.Context;

import org.litepal.crud.TableStore;

public final class LitePal {
    private LitePal() {
    }

    public static void initialize(Context context) {
        TableStore.open(context);
    }

    /** conditions[0] is the WHERE clause with '?' placeholders, the rest are its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
