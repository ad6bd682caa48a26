/*
 * Returns the constant key material and plain fields used by SecretParams callers for one backend
 * system. Each getter returns a literal, so every call gives identical values.
 */
package strategy;

/**
 * Keys of the "sysG" backend system.
 */
public class StrategyG implements SecretParams {
    @Override
    public int[] keyCodes() {
        return new int[]{317,497,233,485,309,473,221,333,501,365,245,457,325,509,225,321,469,349,241,417,285,505,229,301};
    }

    @Override
    public String iv() {
        return "gU9eQ5xB";
    }

    @Override
    public String md5Key() {
        return "md5-sysG-4Wc6";
    }

    @Override
    public String getConfSystem() {
        return "sysG";
    }

    @Override
    public String getEncodeType() {
        return "3des";
    }
}
