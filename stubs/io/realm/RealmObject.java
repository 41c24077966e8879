// Stand-in for Realm's io.realm.RealmObject: base class of stored models; an object knows the Realm
// that manages it so that it can be deleted from it.
package io.realm;

public abstract class RealmObject implements RealmModel {
    // transient: neither stored nor matched by queries
    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        realm.remove(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ((RealmObject) object).deleteFromRealm();
    }
}
