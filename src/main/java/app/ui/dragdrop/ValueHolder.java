/*
 * Mutable box for one object; value stays null when the no-argument constructor is used.
 */
package app.ui.dragdrop;

public final class ValueHolder {

    public Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    public ValueHolder() {
    }
}
