package com.bm.shopserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

/**
 * Loads seed.json into the stand-in's state: image paths become URLs of the stand-in itself,
 * seed members get their passwords digested the way the app sends them (MD5, lower-case hex).
 */
final class Seed {

    private Seed() {
    }

    static void load(State st, String text) {
        st.seed = (M) absolute(M.parse(text), st.base);
        st.version = (M) M.copy(st.seed.m("version"));
        for (M m : st.seed.list("members")) {
            M created = MemberApi.create(st, m.s("username"), md5(m.s("password")), m.s("mobile"), null, 0);
            for (Map.Entry<String, Object> e : m.entrySet()) {
                if ("inviter".equals(e.getKey())) {
                    created.put("parent_id", st.memberByName(String.valueOf(e.getValue())).i("member_id"));
                } else if (!"password".equals(e.getKey())) {
                    created.put(e.getKey(), e.getValue());
                }
            }
            if (created.i("point") > 0) {
                // a seed member's opening balance is its points to spend (mp) too, and the first line of its points history
                created.put("mp", created.i("point"));
                st.pointLog.add(M.of("member_id", created.i("member_id"), "type", 1, "reason", "开户赠送积分",
                        "time", st.now(), "point", created.i("point"), "mp", created.i("point")));
            }
        }
    }

    /** "/img/x.png" and "/download/..." values become "http://127.0.0.1:PORT/img/x.png" */
    @SuppressWarnings("unchecked")
    private static Object absolute(Object o, String base) {
        if (o instanceof M) {
            for (Map.Entry<String, Object> e : ((M) o).entrySet()) {
                e.setValue(absolute(e.getValue(), base));
            }
        } else if (o instanceof List) {
            List<Object> l = (List<Object>) o;
            for (int i = 0; i < l.size(); i++) {
                l.set(i, absolute(l.get(i), base));
            }
        } else if (o instanceof String && (((String) o).startsWith("/img/") || ((String) o).startsWith("/download/"))) {
            return base + o;
        }
        return o;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
