/**
 * Stand-in for io.realm.RealmObject: the base class of the model classes kept by the in-memory
 * Realm stand-in (see {@link Realm}). It carries no state; the store works on the subclasses'
 * own fields.
 */
package io.realm;

public abstract class RealmObject {
}
