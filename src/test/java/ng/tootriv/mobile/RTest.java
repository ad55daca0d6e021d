/*
 * Reflectively checks the nested classes of R: each field value must carry package byte 0x7f,
 * fields of one class must share one type byte that no other class uses, and ids must not repeat.
 * Two maps remember the first owner of each type byte and id, so a failure names both.
 */
package ng.tootriv.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
  @Test
  public void idsFollowAaptLayout() throws Exception {
    Map<Integer, String> typeOwners = new HashMap<>();
    Map<Integer, String> idOwners = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        String name = type.getSimpleName() + "." + field.getName();
        int id = field.getInt(null);
        assertEquals(name + " package byte", 0x7f, id >>> 24);
        if (typeByte == null) {
          // The first field fixes the class's type byte, e.g. 0x7f020001 gives 0x02.
          typeByte = (id >> 16) & 0xff;
          String other = typeOwners.put(typeByte, type.getSimpleName());
          assertNull(type.getSimpleName() + " type byte shared with " + other, other);
        }
        assertEquals(name + " type byte", (int) typeByte, (id >> 16) & 0xff);
        // put returns the earlier owner, or null when the id is new.
        String twin = idOwners.put(id, name);
        assertNull(name + " id shared with " + twin, twin);
      }
    }
  }
}
