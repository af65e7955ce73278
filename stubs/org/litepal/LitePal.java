package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal (org.litepal.guolindev:core), which the package registry doesn't serve: a
 * small SQLite-backed replacement with only what the app calls. All models live in one database,
 * litepal.db, one table per model class (named after the class, made by its first
 * {@link org.litepal.crud.LitePalSupport#save()}, with the row id in column "id").
 */
public final class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    private LitePal() {
    }

    /**
     * Keeps the application's context for the database; call it in Application.onCreate.
     */
    public static synchronized void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are made as models are first saved.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /**
     * Every saved row of the model's table as a new instance, in the order they were saved; empty
     * when none was ever saved.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        SQLiteDatabase db = getDatabase();
        String table = modelClass.getSimpleName();
        if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = 'table' AND name = ?", new String[]{table}) == 0) {
            return models;
        }
        try (Cursor cursor = db.query(table, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    setField(model, cursor, i);
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + table, e);
        }
        return models;
    }

    /**
     * Sets the model's field named like column i to the column's value; a column the model has no
     * field for is skipped.
     */
    private static void setField(Object model, Cursor cursor, int i) throws IllegalAccessException {
        Field field;
        try {
            field = model.getClass().getDeclaredField(cursor.getColumnName(i));
        } catch (NoSuchFieldException e) {
            return;
        }
        field.setAccessible(true);
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(model, cursor.getString(i));
        } else if (type == int.class) {
            field.setInt(model, cursor.getInt(i));
        } else if (type == long.class) {
            field.setLong(model, cursor.getLong(i));
        } else if (type == double.class) {
            field.setDouble(model, cursor.getDouble(i));
        } else if (type == boolean.class) {
            // This stub leaves fields of other types (float, short, Date) at their defaults,
            // whereas LitePal stores and reads those types too.
            field.setBoolean(model, cursor.getInt(i) != 0);
        }
    }
}
