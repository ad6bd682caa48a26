/*
 * Returns the constant key material and plain fields used by SecretParams callers for one backend
 * system. Each getter returns a literal, so every call gives identical values.
 */
package strategy;

/**
 * Keys of the "sysD" backend system.
 */
public class StrategyD implements SecretParams {
    @Override
    public int[] keyCodes() {
        return new int[]{365,501,221,457,321,469,241,345,497,357,249,417,349,509,229,333,413,325,245,445,309,505,225,353};
    }

    @Override
    public String iv() {
        return "dR6bN9wQ";
    }

    @Override
    public String md5Key() {
        return "md5-sysD-2Lm7";
    }

    @Override
    public String getConfSystem() {
        return "sysD";
    }

    @Override
    public String getEncodeType() {
        return "3des";
    }
}
