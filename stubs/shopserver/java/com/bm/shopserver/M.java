package com.bm.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A JSON object of the shop-server stand-in: an ordered map whose keys are the JSON keys, with
 * typed reads. Seed records, state records and replies are all built from it.
 */
@SuppressWarnings("unchecked")
final class M extends LinkedHashMap<String, Object> {

    /** M.of("a", 1, "b", "x") */
    static M of(Object... kv) {
        M m = new M();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    M with(Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            put((String) kv[i], kv[i + 1]);
        }
        return this;
    }

    /** a shallow copy with only the named keys (all keys when none are named) */
    M pick(String... keys) {
        M m = new M();
        if (keys.length == 0) {
            m.putAll(this);
        }
        for (String k : keys) {
            m.put(k, get(k));
        }
        return m;
    }

    boolean has(String k) {
        return get(k) != null;
    }

    String s(String k) {
        Object v = get(k);
        return v == null ? null : String.valueOf(v);
    }

    int i(String k) {
        Object v = get(k);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        try {
            return v == null ? 0 : (int) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    long l(String k) {
        Object v = get(k);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    double d(String k) {
        Object v = get(k);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    M m(String k) {
        return (M) get(k);
    }

    List<M> list(String k) {
        Object v = get(k);
        if (v == null) {
            List<M> l = new ArrayList<>();
            put(k, l);
            return l;
        }
        return (List<M>) v;
    }

    List<Object> vals(String k) {
        Object v = get(k);
        return v == null ? new ArrayList<Object>() : (List<Object>) v;
    }

    static List<M> list() {
        return new ArrayList<>();
    }

    // ---- seed file: JSON text to M / List / Long / Double / String / Boolean ----

    static Object parse(String json) {
        return fromJson(new JsonParser().parse(json));
    }

    static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            M m = new M();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                m.put(en.getKey(), fromJson(en.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                l.add(fromJson(x));
            }
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 9e15 && !p.getAsString().contains(".")) {
                return (long) d;
            }
            return d;
        }
        return p.getAsString();
    }

    /** deep copy of a seed value, so that replies never share state records */
    static Object copy(Object o) {
        if (o instanceof M) {
            M m = new M();
            for (Map.Entry<String, Object> en : ((M) o).entrySet()) {
                m.put(en.getKey(), copy(en.getValue()));
            }
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) o) {
                l.add(copy(x));
            }
            return l;
        }
        return o;
    }
}
