// Stand-in for Realm's io.realm.RealmModel: marker of classes the object store keeps.
package io.realm;

public interface RealmModel {
}
