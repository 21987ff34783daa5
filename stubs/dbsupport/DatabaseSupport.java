// Stand-in: the name CallCaseDao_Impl calls Room's StringUtil under.
// appendPlaceholders takes (count, builder), the reverse of StringUtil's order.
package dbsupport;

import androidx.room.util.StringUtil;

public final class DatabaseSupport {
    private DatabaseSupport() {
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
