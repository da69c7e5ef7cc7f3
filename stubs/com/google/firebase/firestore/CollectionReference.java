// Stand-in for Cloud Firestore, which is not served: one collection of the in-memory store.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionReference extends Query {

    private final List<Map<String, Object>> documents;

    CollectionReference(List<Map<String, Object>> documents) {
        super(documents);
        this.documents = documents;
    }

    /**
     * Returns nothing, unlike Firestore's Task.
     */
    public void add(Map<String, Object> data) {
        documents.add(new HashMap<>(data));
    }
}
