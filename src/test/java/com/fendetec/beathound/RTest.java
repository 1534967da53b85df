/*
 * Checks the public static int fields in R's nested classes: each id's top byte is 0x7f, all ids
 * in one class share a second byte that no other class uses, and no id repeats.
 */
package com.fendetec.beathound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdIsOwnPackageTypedByItsClassAndUnique() throws Exception {
        Map<Integer, String> typeByte = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer mine = null;
            for (Field f : type.getFields()) {
                int id = f.getInt(null);
                String name = type.getSimpleName() + "." + f.getName();
                // The unsigned shift keeps sign bits out of the top byte, so 0x7f020003 gives
                // 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                int b = (id >> 16) & 0xff;
                if (mine == null) {
                    mine = b;
                    // put returns the class that already held this byte, so null means no other
                    // class claimed it.
                    assertEquals(name, null, typeByte.put(b, type.getSimpleName()));
                }
                assertEquals(name, (int) mine, b);
                assertTrue(name + " repeats", ids.add(id));
            }
        }
    }
}
