// Stand-in for Cloud Firestore, which is not served: an in-memory replacement of the server.
// Documents are maps put in with collection(name).add(map).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, List<Map<String, Object>>> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String name) {
        if (!collections.containsKey(name)) {
            collections.put(name, new ArrayList<Map<String, Object>>());
        }
        return new CollectionReference(collections.get(name));
    }

    /** Drops every stored document. */
    public void clearPersistence() {
        // Unlike Firestore, which only clears its local cache.
        collections.clear();
    }
}
