// Stand-in for Cloud Firestore, which is not served: a filter over the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {

    private final List<Map<String, Object>> documents;

    Query(List<Map<String, Object>> documents) {
        this.documents = documents;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> document : documents) {
            if (equal(document.get(field), value)) {
                kept.add(document);
            }
        }
        return new Query(kept);
    }

    public Task<QuerySnapshot> get() {
        return new Task<>(new QuerySnapshot(new ArrayList<>(documents)));
    }

    private static boolean equal(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
        }
        // Here a null value matches nothing, whereas Firestore's whereEqualTo(field, null) matches
        // documents whose field holds null.
        return stored != null && stored.equals(value);
    }
}
