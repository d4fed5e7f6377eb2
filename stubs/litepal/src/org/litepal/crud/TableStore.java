// Part of the LitePal stand-in: the SQLite work behind LitePal and LitePalSupport.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class TableStore {
    private static SQLiteOpenHelper helper;
    private static final Set<String> created = new HashSet<>();

    private TableStore() {
    }

    /**
     * LitePal.initialize only keeps the context and builds tables from litepal.xml later; this
     * stub opens the helper at once and closes any earlier one.
     */
    public static synchronized void open(Context context) {
        if (helper != null) helper.close();
        created.clear();
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    static synchronized boolean save(LitePalSupport model) {
        SQLiteDatabase db = db(model.getClass());
        ContentValues values = values(model, false);
        String table = table(model.getClass());
        if (model.baseObjId > 0) {
            return db.update(table, values, "id = ?", new String[]{String.valueOf(model.baseObjId)}) > 0;
        }
        long id = db.insert(table, null, values);
        if (id > 0) model.baseObjId = id;
        return id > 0;
    }

    static synchronized int updateAll(LitePalSupport model, String[] conditions) {
        SQLiteDatabase db = db(model.getClass());
        // Null fields are skipped, but primitive fields are written even at 0 or false, unlike
        // LitePal's updateAll, which skips default values unless setToDefault is called.
        ContentValues values = values(model, true);
        if (values.size() == 0) return 0;
        return db.update(table(model.getClass()), values, where(conditions), args(conditions));
    }

    /** The first row matching the conditions, as a one-element list (empty when none). */
    public static synchronized <T> List<T> query(Class<T> cls, String[] conditions) {
        List<T> result = new ArrayList<>();
        try (Cursor c = db(cls).query(table(cls), null, where(conditions), args(conditions), null, null, "id", "1")) {
            while (c.moveToNext()) {
                T item = cls.getDeclaredConstructor().newInstance();
                ((LitePalSupport) item).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                for (Field f : fields(cls)) {
                    int i = c.getColumnIndex(column(f));
                    if (i >= 0 && !c.isNull(i)) f.set(item, read(c, i, f.getType()));
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    private static SQLiteDatabase db(Class<?> cls) {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(cls);
        // Tables are made here on a class's first use and never altered, so a later field gets no
        // column; LitePal adds columns when litepal.xml's version rises.
        if (created.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(cls)) {
                sql.append(", ").append(column(f)).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static ContentValues values(Object model, boolean skipNulls) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object v = f.get(model);
                if (v == null) {
                    if (!skipNulls) values.putNull(column(f));
                } else if (v instanceof Boolean) {
                    values.put(column(f), ((Boolean) v) ? 1 : 0);
                } else {
                    values.put(column(f), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (type == Boolean.class || type == boolean.class) return c.getInt(i) != 0;
        return c.getString(i);
    }

    private static String sqlType(Class<?> type) {
        return type == Boolean.class || type == boolean.class ? "INTEGER" : "TEXT";
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = cls; k != null && k != LitePalSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String table(Class<?> cls) {
        return cls.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String column(Field f) {
        return f.getName().toLowerCase(Locale.ROOT);
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
