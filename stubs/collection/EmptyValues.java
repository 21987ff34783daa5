// Stand-in: kotlin's EmptyList under an invented name (the empty DataStore migration list).
package collection;

import java.util.Collections;
import java.util.List;

public final class EmptyValues {
    public static final List<Object> INSTANCE = Collections.emptyList();

    private EmptyValues() {
    }
}
