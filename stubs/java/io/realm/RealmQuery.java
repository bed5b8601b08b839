/**
 * Stand-in for io.realm.RealmQuery: the query calls the app chains on Realm.where(Class), answered
 * from the in-memory store of the Realm stand-in (see {@link Realm}). Conditions are and-ed.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * Keeps objects whose field equals the value (case-sensitive; null matches null).
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(Realm.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    /**
     * Copies of the matching objects, in the order they were first stored.
     */
    public RealmResults<E> findAll() {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        synchronized (Realm.LOCK) {
            for (RealmObject object : realm.table(clazz).values()) {
                if (matches(object)) {
                    found.add(clazz.cast(Realm.copy(object)));
                }
            }
        }
        return new RealmResults<>(realm, found);
    }

    /**
     * The largest value of a numeric field among the matching objects (Long for integer fields,
     * Double for floating ones), or null when there is none.
     */
    public Number max(String fieldName) {
        realm.checkOpen();
        Field field = Realm.field(clazz, fieldName);
        Class<?> type = field.getType();
        boolean integral = type == int.class || type == long.class || type == short.class || type == byte.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class;
        boolean floating = type == float.class || type == double.class || type == Float.class || type == Double.class;
        if (!integral && !floating) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type.getSimpleName() + ", expected a number.");
        }
        Long maxLong = null;
        Double maxDouble = null;
        synchronized (Realm.LOCK) {
            for (RealmObject object : realm.table(clazz).values()) {
                if (!matches(object)) {
                    continue;
                }
                Number n = (Number) Realm.get(field, object);
                if (n == null) {
                    continue;
                }
                if (integral && (maxLong == null || n.longValue() > maxLong)) {
                    maxLong = n.longValue();
                } else if (floating && (maxDouble == null || n.doubleValue() > maxDouble)) {
                    maxDouble = n.doubleValue();
                }
            }
        }
        if (integral) {
            return maxLong;
        }
        return maxDouble;
    }

    private boolean matches(RealmObject object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(Realm.get(fields.get(i), object), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
