// Stand-in for Realm's io.realm.Realm: a small working object store. Each instance reads the store
// file <filesDir>/<configured name> (JSON: the schema version and, per model class name, the
// objects as Gson writes them) and writes it back on commitTransaction, so records survive a
// restart of the app. Objects are plain copies; results are snapshots, not live.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Realm {
    private static final Gson GSON = new Gson();
    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;

    private final File file;
    private final RealmConfiguration configuration;
    // class name -> objects as last read from or written to the file
    private JsonObject stored = new JsonObject();
    // class name -> managed objects, made from `stored` on first use
    private final Map<String, List<RealmObject>> objects = new HashMap<>();
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        file = new File(filesDir, configuration.name);
        JsonObject root = null;
        if (file.exists()) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                root = new JsonParser().parse(in).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                root = null;
            }
            if (root == null || !root.has("schemaVersion") || !root.has("objects")
                    || root.get("schemaVersion").getAsLong() != configuration.schemaVersion) {
                if (!configuration.deleteRealmIfMigrationNeeded) {
                    throw new IllegalStateException("Migration is required: " + file);
                }
                root = null;
            }
        }
        if (root != null) {
            stored = root.getAsJsonObject("objects");
        }
    }

    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (filesDir == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call builds a new Realm that reads the file afresh, so an instance opened earlier
        // never sees later commits; Realm reuses a reference-counted instance per thread and keeps
        // its data live.
        return new Realm(defaultConfiguration);
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + file);
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        // The file is rewritten from this instance's view alone, so commits made through another
        // instance since this one was opened are replaced; Realm merges writes into one shared
        // store.
        JsonObject all = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : stored.entrySet()) {
            all.add(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, List<RealmObject>> entry : objects.entrySet()) {
            JsonArray array = new JsonArray();
            for (RealmObject object : entry.getValue()) {
                array.add(GSON.toJsonTree(object));
            }
            all.add(entry.getKey(), array);
        }
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", configuration.schemaVersion);
        root.add("objects", all);
        File parent = file.getAbsoluteFile().getParentFile();
        parent.mkdirs();
        File temp = new File(parent, file.getName() + ".tmp");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(temp), "UTF-8")) {
            GSON.toJson(root, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + temp, e);
        }
        if (!temp.renameTo(file)) {
            throw new IllegalStateException("Cannot replace " + file);
        }
        stored = all;
        inTransaction = false;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        @SuppressWarnings("unchecked")
        E copy = (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
        ((RealmObject) copy).realm = this;
        list(object.getClass()).add((RealmObject) copy);
        return copy;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Nothing is held open between calls, so there is nothing to release. */
    public void close() {
    }

    List<RealmObject> list(Class<?> clazz) {
        List<RealmObject> list = objects.get(clazz.getName());
        if (list == null) {
            list = new ArrayList<>();
            JsonArray array = stored.getAsJsonArray(clazz.getName());
            if (array != null) {
                for (JsonElement element : array) {
                    RealmObject object = (RealmObject) GSON.fromJson(element, clazz);
                    object.realm = this;
                    list.add(object);
                }
            }
            objects.put(clazz.getName(), list);
        }
        return list;
    }

    void remove(RealmObject object) {
        checkInTransaction();
        for (Iterator<RealmObject> it = list(object.getClass()).iterator(); it.hasNext(); ) {
            if (it.next() == object) {
                it.remove();
            }
        }
        object.realm = null;
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
