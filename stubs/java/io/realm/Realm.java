/**
 * Stand-in for io.realm.Realm: the real database needs Android's native library and a bytecode
 * transformer, so this one keeps the objects in memory for the life of the app process, in one
 * store per configuration name that every Realm instance shares.
 *
 * Objects are kept by class and primary key (the field marked {@link PrimaryKey}, read by
 * reflection; fields are the non-static, non-transient fields declared by the model class and its
 * superclasses below RealmObject). The store holds its own copies: objects passed in are copied,
 * and queries hand out copies, so nothing outside a transaction can change what is stored.
 * Writes must run inside {@link #executeTransaction}; a transaction that throws leaves the store as
 * it was before it. A closed instance refuses further use, as the real one does.
 *
 * {@link #init} starts an empty store when it is given a new application (a new app process, or
 * a new test application), so nothing carries over from an earlier one.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    /** Guards the stores; a transaction holds it from start to end. */
    static final Object LOCK = new Object();

    private static Context sApplication;
    private static RealmConfiguration sDefaultConfiguration;
    /** Configuration name -> class -> primary key -> stored copy, in insertion order. */
    private static final Map<String, Map<Class<?>, LinkedHashMap<Object, RealmObject>>> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables;
    private boolean closed;
    private boolean inTransaction;

    /**
     * The work of one write transaction.
     */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables) {
        this.tables = tables;
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            if (application != sApplication) {
                sApplication = application;
                STORES.clear();
                sDefaultConfiguration = new RealmConfiguration.Builder().build();
            }
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (LOCK) {
            sDefaultConfiguration = configuration;
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            if (sApplication == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = STORES.get(sDefaultConfiguration.getName());
            if (tables == null) {
                tables = new HashMap<>();
                STORES.put(sDefaultConfiguration.getName(), tables);
            }
            return new Realm(tables);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the transaction on this thread. If it throws, every change it made is undone and the
     * exception is passed on.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        synchronized (LOCK) {
            if (inTransaction) {
                throw new IllegalStateException("The Realm is already in a write transaction");
            }
            Map<Class<?>, LinkedHashMap<Object, RealmObject>> before = new HashMap<>();
            for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> e : tables.entrySet()) {
                before.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
            }
            inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                tables.clear();
                tables.putAll(before);
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    /**
     * Stores a copy of the object, replacing the stored one with the same primary key.
     */
    public <E extends RealmObject> void copyToRealmOrUpdate(E object) {
        checkInTransaction();
        put(object);
    }

    /**
     * Stores a copy of each object, replacing stored ones with the same primary key.
     */
    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        for (RealmObject object : objects) {
            put(object);
        }
    }

    /**
     * Detached copies: changing them changes nothing stored.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    public void close() {
        closed = true;
    }

    private void put(RealmObject object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        table(clazz).put(get(key, object), copy(object));
    }

    // ---- used by RealmQuery and RealmResults ----

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** The stored copies of a class (live map: callers hold LOCK). */
    LinkedHashMap<Object, RealmObject> table(Class<?> clazz) {
        LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(clazz, table);
        }
        return table;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field f : fields(object.getClass())) {
                f.set(copy, f.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass() + ": it needs a no-argument constructor", e);
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> list = FIELDS.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        int m = f.getModifiers();
                        if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                            f.setAccessible(true);
                            list.add(f);
                        }
                    }
                }
                FIELDS.put(clazz, list);
            }
            return list;
        }
    }
}
