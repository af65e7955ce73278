package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for LitePal's LitePalSupport (org.litepal.guolindev:core), which the package registry
 * doesn't serve: the base of saved models. save() stores the model's own non-static fields of
 * type String, int, long, double and boolean as one new row of its table in {@link LitePal}'s
 * database; a field named "id" receives the row id instead of being stored.
 */
public class LitePalSupport {

    /**
     * Inserts this model as a new row, creating its table if missing; false if nothing was saved.
     */
    public boolean save() {
        try {
            String table = getClass().getSimpleName();
            StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                String name = field.getName();
                Class<?> type = field.getType();
                Object value = field.get(this);
                if (name.equals("id")) {
                    idField = field;
                } else if (type == String.class) {
                    columns.append(", ").append(name).append(" TEXT");
                    values.put(name, (String) value);
                } else if (type == int.class || type == long.class) {
                    columns.append(", ").append(name).append(" INTEGER");
                    values.put(name, ((Number) value).longValue());
                } else if (type == double.class) {
                    columns.append(", ").append(name).append(" REAL");
                    values.put(name, (Double) value);
                } else if (type == boolean.class) {
                    columns.append(", ").append(name).append(" INTEGER");
                    values.put(name, (Boolean) value ? 1 : 0);
                }
            }
            SQLiteDatabase db = LitePal.getDatabase();
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
            // This stub always inserts a new row, even for a model saved before; LitePal's save()
            // updates that model's existing row instead.
            long id = db.insertOrThrow(table, null, values);
            if (idField != null) {
                idField.set(this, idField.getType() == int.class ? (Object) (int) id : (Object) id);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
