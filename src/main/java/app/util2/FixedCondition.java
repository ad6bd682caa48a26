/*
 * Condition2 whose isSatisfied returns the boolean given to the constructor, or whatever the
 * public value field is later set to.
 */
package app.util2;

public final class FixedCondition extends Condition2 {

    public boolean value;

    public FixedCondition(boolean value) {
        super();

        this.value = value;
    }

    @Override
    public final boolean isSatisfied() {
        return value;
    }

}
