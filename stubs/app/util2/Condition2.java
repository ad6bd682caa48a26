// Stand-in for an outside SDK's condition base (its internals under the names app/util2 uses):
// a condition that can be marked active, under an optional parent condition.
package app.util2;

public abstract class Condition2 {
    public Condition2 parent;
    public boolean active;

    public Condition2() {
    }

    public Condition2(Condition2 parent) {
        this.parent = parent;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public abstract boolean isSatisfied();
}
