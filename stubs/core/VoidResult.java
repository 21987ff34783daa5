// Stand-in: the name CallCaseDao_Impl returns kotlin.Unit under.
package core;

import kotlin.Unit;

public final class VoidResult {
    public static final Unit VALUE = Unit.INSTANCE;

    private VoidResult() {
    }
}
