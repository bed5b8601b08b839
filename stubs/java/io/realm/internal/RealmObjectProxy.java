/**
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy: the interface of the managed proxy
 * classes that Realm's bytecode transformer generates. The in-memory stand-in generates no proxies,
 * so nothing implements it; model constructors only test for it.
 */
package io.realm.internal;

public interface RealmObjectProxy {

    /**
     * Hands a generated proxy its object context before any field is read.
     */
    void realm$injectObjectContext();
}
