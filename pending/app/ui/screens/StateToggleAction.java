/*
 * Pairs a write to a shared MutableValueState with a follow-up action, and kind chooses the write:
 * hide a dialog, show or hide a sheet, store false, or store null. In every kind except 1 the
 * state is written before next runs, so next already sees the new value.
 */
package app.ui.screens;

public final class StateToggleAction implements functions.Action {
    public final int kind;
    public final functions.Action next;
    public final runtime.MutableValueState flag;

    public StateToggleAction(int kind, functions.Action next, runtime.MutableValueState flag) {
        this.kind = kind;
        this.next = next;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        core.UnitValue unit = core.UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                // The dialog is hidden first, so next runs with it already closed.
                ScreenComposables.setDialogVisible(this.flag, false);
                this.next.invoke();
                return unit;
            case 1:
                // Kind 1 reverses the order: next runs while the sheet is still in its old state,
                // and only then is the sheet shown.
                this.next.invoke();
                ScreenComposables.setSheetVisible(this.flag, true);
                return unit;
            case 2:
                ScreenComposables.setSheetVisible(this.flag, false);
                this.next.invoke();
                return unit;
            case 3: {
                // The shared value is read but not used.
                layout.Dimension spacing = ScreenComposables.spacing24;
               this.flag.setValue(Boolean.FALSE);
                this.next.invoke();
                return unit;
            }
            case 4: {
                // Kinds 4 and 5 do the same as kind 3: store false, then run next.
                layout.Dimension spacing = ScreenComposables.spacing24;
               this.flag.setValue(Boolean.FALSE);
                this.next.invoke();
                return unit;
            }
            case 5: {
                layout.Dimension spacing = ScreenComposables.spacing24;
               this.flag.setValue(Boolean.FALSE);
                this.next.invoke();
                return unit;
            }
            case 6:
               // Kind 6 stores null rather than false, so code reading flag must handle null as
               // well as the two booleans.
               this.flag.setValue(null);
                this.next.invoke();
                return unit;
            default:
               // Reached for kind 7 and above and for negative kinds; stores false, then runs
               // next.
               this.flag.setValue(Boolean.FALSE);
                this.next.invoke();
                return unit;
        }
    }
}
