/**
 * Stand-in for io.realm.RealmResults: a read-only list of the objects a query found in the
 * in-memory Realm stand-in (see {@link Realm}). It is a snapshot taken when the query ran, and its
 * elements are copies; deleteAllFromRealm removes the stored objects with the same primary keys.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * A new result sorted ascending by the field; null values come first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName) {
        realm.checkOpen();
        List<E> sorted = new ArrayList<>(items);
        if (!sorted.isEmpty()) {
            final Field field = Realm.field(sorted.get(0).getClass(), fieldName);
            final Comparator<Object> byValue = Comparator.nullsFirst((a, b) -> ((Comparable) a).compareTo(b));
            Collections.sort(sorted, (x, y) -> byValue.compare(Realm.get(field, x), Realm.get(field, y)));
        }
        return new RealmResults<>(realm, sorted);
    }

    /**
     * Deletes these objects from the store (inside a transaction) and empties this list.
     *
     * @return true when there was anything to delete
     */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (items.isEmpty()) {
            return false;
        }
        synchronized (Realm.LOCK) {
            for (E object : items) {
                Field key = Realm.primaryKey(object.getClass());
                if (key != null) {
                    realm.table(object.getClass()).remove(Realm.get(key, object));
                }
            }
        }
        items.clear();
        return true;
    }
}
